package com.app.tgtg.activities.checkout.payment

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.checkout.callbacks.FragmentCallbacks
import app.prefs.AppPreferences
import com.adyen.checkout.googlepay.GooglePayComponent
import com.app.tgtg.LocalBackend
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaymentSheetTest {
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
        GooglePayComponent.PROVIDER.available = false
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        assertTrue(done())
    }

    /** The item screen's Buy, then the checkout sheet's steps up to its reserve button, which is tapped. */
    private fun buyAndReserve() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ItemViewActivity::class.java)
            .putExtra("item_id", "2001").putExtra("enter_from", "discover")
        screen = Robolectric.buildActivity(ItemViewActivity::class.java, intent).setup().get()
        idleUntil { screen.viewModel.item.value != null && screen.binding.btnPositive.isEnabled }
        screen.binding.btnPositive.performClick()
        idleUntil { checkoutSheet()?.binding?.btnBuy?.isEnabled == true }
        checkoutSheet()!!.binding!!.btnAllergensPositive.performClick()
        idleUntil { checkoutSheet()!!.currentStep == 1 }
        checkoutSheet()!!.binding!!.btnBuy.performClick()
    }

    private fun checkoutSheet() = screen.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment?

    private fun paymentSheet() = screen.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as FragmentCallbacks?

    private fun orderState() = backend.orderState(ViewModelProvider(screen)[EmbeddedCheckoutViewModel::class.java].getOrderId()!!)

    @Test
    fun aVoucherPaysTheReservedOrderAndThePurchaseSuccessScreenOpens() {
        backend.vouchers[backend.userId("anna@example.com")!!] = mutableSetOf("voucher-1")
        buyAndReserve()

        idleUntil { shadowOf(screen).peekNextStartedActivity()?.component?.className == PurchaseSuccessActivity::class.java.name }
        assertEquals(OrderInfoState.PAID, orderState())
        assertEquals(paymentSheet()?.isAdded ?: false, false)
    }
}
