/*
 * Pays for one bag with MB WAY from the item screen and follows the payment while it waits for the
 * shopper to answer in another app. A helper drives the screen to the filled-in MB WAY form and
 * returns the payment sheet once its waiting dialog is resumed. A test then answers through a
 * plain HTTP call and checks the backend's order state, the payment's state row read from the
 * app's own database, and the screen that follows.
 */
package com.app.tgtg.activities.checkout.payment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.bootstrap.AppComponent
import app.checkout.callbacks.EmbeddedPaymentFragment
import app.prefs.AppPreferences
import com.app.tgtg.LocalBackend
import com.app.tgtg.MainApplication
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.signIn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A payment that awaits the shopper's confirmation in the method's app (MB WAY): the sheet waits, the polling gives the outcome. */
@RunWith(RobolectricTestRunner::class)
class AwaitPaymentTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend
    private lateinit var screen: ItemViewActivity
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        backend.signIn("anna@example.com")
        AppPreferences.setLatLng(51.537, -0.14)
        // Installs a WorkManager bound to this test's application in place of the process-wide
        // one.
        freshWorkManager()
    }

    /** From the item screen's Buy: MB WAY picked among the other payments, paid with a phone number; the sheet once it waits. */
    private fun payByMbWay(): EmbeddedPaymentFragment {
        // Adds MB WAY to the backend's extra methods so it appears among the other payments.
        backend.moreMethods += PaymentMethods("ADYEN", "adyenPaymentMethod", PaymentType.MBWAY, adyenPayload = """{"type":"mbway"}""")
        screen = openItemScreen().get()
        screen.pickOtherPayment({ it.paymentType == PaymentType.MBWAY })
        // Waits for the payment form to be inflated into the container before looking for its
        // field.
        idleUntil { paymentSheet()?.binding?.paymentContainer?.getChildAt(0) != null }
        val sheet = paymentSheet()!!
        // The phone number goes into the first text field found in the form.
        find(sheet.binding!!.paymentContainer)!!.setText("+351912345678")
        idleUntil { sheet.binding!!.btnPay.isEnabled }
        sheet.binding!!.btnPay.performClick()
        // The payment counts as waiting once the third-party wait dialog is resumed inside the
        // sheet.
        idleUntil { sheet.childFragmentManager.findFragmentByTag("WaitForThirdPartyDialog")?.isResumed == true }
        return sheet
    }

    /**
     * Depth-first search returning the first EditText at or under view, or null when there is
     * none.
     */
    private fun find(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** What the shopper's app does: the shopper answers there (as the stand-in's awaitsPay says). */
    private fun answerInTheShoppersApp(paymentId: String) =
        OkHttpClient().newCall(Request.Builder().url("${backend.url()}checkout/await/$paymentId").build()).execute().close()

    private fun paymentSheet() = screen.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as EmbeddedPaymentFragment?

    /** The paymentdata row of the payment, as the app's database holds it. */
    private fun storedState(paymentId: String) = ((app as MainApplication).generatedComponent() as AppComponent).localDatabaseProvider.get()
        .openHelper.readableDatabase.query("SELECT state FROM paymentdata WHERE paymentId = ?", arrayOf<Any?>(paymentId))
        .use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun aPaymentConfirmedInTheShoppersAppPaysTheOrderAndOpensTheSuccessScreen() {
        // With awaitsPay set, the answer in the shopper's app confirms the payment; the other test
        // leaves it unset and the payment is declined.
        backend.awaitsPay = true
        val sheet = payByMbWay()
        val paymentId = sheet.viewModel.getPaymentId()!!
        val orderId = sheet.viewModel.getOrderId()!!
        // Waits until the app has stored that it awaits the shopper, while the backend order is
        // still only reserved.
        idleUntil { storedState(paymentId)?.contains("PaymentState.Adyen.AwaitActionAction") == true }
        assertEquals(OrderInfoState.RESERVED, backend.orderState(orderId))

        answerInTheShoppersApp(paymentId)

        idleUntil { shadowOf(screen).peekNextStartedActivity()?.component?.className == PurchaseSuccessActivity::class.java.name }
        // The success screen receives the order id as its receipt id.
        assertEquals(orderId, shadowOf(screen).nextStartedActivity.getStringExtra("RECEIPT_ID"))
        assertEquals(OrderInfoState.PAID, backend.orderState(orderId))
    }

    @Test
    fun aPaymentDeclinedInTheShoppersAppEndsInTheFailedPathAndTheOrderIsAborted() {
        val sheet = payByMbWay()
        val orderId = sheet.viewModel.getOrderId()!!

        answerInTheShoppersApp(sheet.viewModel.getPaymentId()!!)

        // A declined answer aborts the order on the backend, shows the failure toast, removes the
        // payment sheet and leaves the checkout sheet added.
        idleUntil { backend.orderState(orderId) == OrderInfoState.USER_ABORTED }
        assertEquals(app.getString(R.string.payment_error_payment_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(paymentSheet() == null && screen.supportFragmentManager.findFragmentByTag("CHECKOUT")!!.isAdded)
    }
}
