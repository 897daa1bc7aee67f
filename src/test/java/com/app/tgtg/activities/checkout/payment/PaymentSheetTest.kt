/*
 * Drives the checkout payment sheet under Robolectric against a per-test local backend. A
 * signed-in user at a set location opens the item screen and reserves an order, which is then paid
 * with a voucher or with the Google Pay row picked on the sheet. payWithGooglePay brings the
 * screen to a resumed payment sheet. orderState reads the backend's state through the checkout
 * view model's order id, so it only works after a reservation exists. The Google Pay availability
 * flag is static: a test may switch it on, and it is reset after every test.
 */
package com.app.tgtg.activities.checkout.payment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.checkout.callbacks.EmbeddedPaymentFragment
import app.prefs.AppPreferences
import com.adyen.checkout.googlepay.GooglePayComponent
import com.app.tgtg.LocalBackend
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.app.tgtg.idleUntil

@RunWith(RobolectricTestRunner::class)
class PaymentSheetTest {
    /**
     * The rule provides the backend. backend is a getter, so each use reads it through the rule
     * rather than holding a reference taken at construction.
     */
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend
    private lateinit var screen: ItemViewActivity

    @Before
    fun signIn() {
        backend.signIn("anna@example.com")
        AppPreferences.setLatLng(51.537, -0.14)
    }

    @After
    fun noGooglePay() {
        // PROVIDER.available is a static field, so without this reset a test that enables it would
        // leave Google Pay available for the next test.
        GooglePayComponent.PROVIDER.available = false
    }

    /** From the item screen's Buy: the checkout sheet's other payment reserves, then the Google Pay row is picked. */
    private fun payWithGooglePay(beforePick: () -> Unit = {}): EmbeddedPaymentFragment {
        screen = openItemScreen().get()
        screen.pickOtherPayment({ it.paymentType == PaymentType.GOOGLEPAY }, beforePick = beforePick)
        // Waits for the sheet to be resumed, not just attached, so callers get a fragment whose
        // binding and views exist.
        idleUntil { paymentSheet()?.isResumed == true }
        return paymentSheet()!!
    }

    /**
     * Returns null when no fragment with this tag is in the manager, which lets tests check that
     * the sheet is absent.
     */
    private fun paymentSheet() = screen.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as EmbeddedPaymentFragment?

    private fun orderState() = backend.orderState(ViewModelProvider(screen)[EmbeddedCheckoutViewModel::class.java].getOrderId()!!)

    @Test
    fun aVoucherPaysTheReservedOrderAndThePurchaseSuccessScreenOpens() {
        // With a voucher on the user's account, the test expects the order to be paid right after
        // Buy without any method being picked.
        backend.vouchers[backend.userId("anna@example.com")!!] = mutableSetOf("voucher-1")
        screen = openItemScreen().get()
        screen.buyAndReserve()

        idleUntil { shadowOf(screen).peekNextStartedActivity()?.component?.className == PurchaseSuccessActivity::class.java.name }
        assertEquals(OrderInfoState.PAID, orderState())
        // A missing sheet maps to false through the elvis, so this passes whether the sheet was
        // removed or never added.
        assertEquals(paymentSheet()?.isAdded ?: false, false)
    }

    @Test
    fun eachPaymentRowAndTheSheetsLabelShowTheMethodsTitleAndBadge() {
        lateinit var rows: List<TextView>
        // The rows are read in beforePick, while the checkout sheet and its adapter are still
        // present. Each adapter item gets a view holder created and bound by hand in a throwaway
        // FrameLayout. Only rows with a start drawable, the badge, are kept.
        payWithGooglePay {
            val adapter = (screen.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment).adapter!!
            rows = adapter.items.indices.map { row ->
                adapter.createViewHolder(FrameLayout(screen), adapter.getItemViewType(row)).also { adapter.bindViewHolder(it, row) }.itemView as TextView
            }.filter { it.compoundDrawablesRelative[0] != null }
        }

        // Only the two badged rows remain, in adapter order: card first, then Google Pay.
        assertEquals(listOf("Credit card", "Google Pay"), rows.map { it.text.toString() })
        assertNotEquals(badgeColour(rows[0]), badgeColour(rows[1]))
        assertTrue(paymentSheet()!!.binding!!.tvPaymentOption.text.startsWith("Google Pay · "))
    }

    /**
     * The badge is cast to a GradientDrawable, and its fill colour list's default colour is what
     * gets compared.
     */
    private fun badgeColour(row: TextView) = (row.compoundDrawablesRelative[0] as GradientDrawable).color!!.defaultColor

    @Test
    fun googlePayAtTheStandInsDefaultIsUnavailableAndTheOrderStaysUnpaid() {
        // The provider flag is still false here, so the sheet is expected to show its error_view
        // child and the order stays RESERVED.
        payWithGooglePay()

        idleUntil { paymentSheet()?.childFragmentManager?.findFragmentByTag("error_view") != null }
        assertEquals(OrderInfoState.RESERVED, orderState())
    }

    @Test
    fun googlePaySetToPayAuthorizesAndTheBackendMarksTheOrderPaid() {
        // With the provider available, the component starts an activity for result. The test
        // checks its action and request code, then sends back RESULT_OK with an empty Intent.
        GooglePayComponent.PROVIDER.available = true
        payWithGooglePay()

        val googlePayScreen = shadowOf(screen).nextStartedActivityForResult
        assertEquals(GooglePayComponent.ACTION, googlePayScreen.intent.action)
        assertEquals(1245, googlePayScreen.requestCode)
        shadowOf(screen).receiveResult(googlePayScreen.intent, Activity.RESULT_OK, Intent())

        idleUntil { shadowOf(screen).peekNextStartedActivity()?.component?.className == PurchaseSuccessActivity::class.java.name }
        assertEquals(OrderInfoState.PAID, orderState())
    }
}
