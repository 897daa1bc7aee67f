/*
 * Runs the payment sheet from the item screen to the end for the Adyen and Braintree methods added
 * to the backend, with the providers' paying flags off or on. Each pass opens a fresh item screen
 * and reserves through the checkout's Buy or through a method picked among the other payments. It
 * then fills the form's one field or picks its first bank and taps Pay. It ends by waiting either
 * for the order to be paid with the success screen started, or for the failure toast, the checkout
 * sheet's return and the order's abort.
 */
package com.app.tgtg.activities.checkout.payment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import app.checkout.callbacks.EmbeddedPaymentFragment
import app.prefs.AppPreferences
import com.adyen.checkout.components.base.BasePaymentComponent
import com.app.tgtg.LocalBackend
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.fragments.EmbeddedCheckoutFragment
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.model.remote.order.OrderInfo.OrderInfoState
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.signIn
import com.braintreepayments.api.BraintreeClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The payment sheet's flows through Adyen's forms and Braintree's card, 3-D Secure and PayPal, from the item screen. */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowsTest {
    @get:Rule
    val local = LocalBackend()
    private val backend get() = local.backend
    private lateinit var screen: ItemViewActivity
    private var orderId: String? = null

    @Before
    fun signIn() {
        backend.signIn("anna@example.com")
        AppPreferences.setLatLng(51.537, -0.14)
        // Seven extra methods: four Adyen ones with their payloads, a Braintree card and PayPal,
        // and a saved Braintree card.
        backend.moreMethods += listOf(
            PaymentMethods("ADYEN", "adyenPaymentMethod", PaymentType.BCMCCARD, adyenPayload = """{"type":"bcmc"}"""),
            PaymentMethods("ADYEN", "adyenPaymentMethod", PaymentType.BLIK, adyenPayload = """{"type":"blik"}"""),
            PaymentMethods("ADYEN", "adyenPaymentMethod", PaymentType.DOTPAY, adyenPayload = """{"type":"dotpay","issuers":["mBank","PKO"]}"""),
            PaymentMethods("ADYEN", "adyenPaymentMethod", PaymentType.MBWAY, adyenPayload = """{"type":"mbway"}"""),
            PaymentMethods("BRAINTREE", "braintreePaymentMethod", PaymentType.CREDITCARD),
            PaymentMethods("BRAINTREE", "braintreePaymentMethod", PaymentType.PAYPAL),
            PaymentMethods("BRAINTREE", "braintreeSavedPaymentMethod", PaymentType.CREDITCARD, "bt-card-1", CardStatus.ACTIVE, "1111"),
        )
    }

    @After
    fun providersBackToDefault() {
        // Both flags outlive the test and several tests turn them on, so they are switched off for
        // the tests that expect a refusal.
        BasePaymentComponent.paying = false
        BraintreeClient.paying = false
    }

    /** From the item screen's Buy: the checkout sheet reserves, by its Buy or by picking the method among the other payments. */
    private fun openPaymentSheet(method: ((PaymentMethods) -> Boolean)?): EmbeddedPaymentFragment {
        // Clears earlier toasts so a toast from a previous pass through a loop cannot satisfy this
        // pass's waits.
        ShadowToast.reset()
        screen = openItemScreen().get()
        // With no matcher the checkout's Buy reserves with the default method, for instance a
        // saved card; otherwise the first matching method among the other payments is picked.
        if (method == null) screen.buyAndReserve() else screen.pickOtherPayment(method)
        idleUntil { paymentSheet()?.isResumed == true }
        // The order id is kept because the assertions wait on the backend's state of this order.
        orderId = paymentSheet()!!.viewModel.getOrderId()
        return paymentSheet()!!
    }

    /** Enters the form's one field (or picks its first bank) and pays. */
    private fun pay(sheet: EmbeddedPaymentFragment, entry: String = "4111111111111111") {
        val container = sheet.binding!!.paymentContainer
        // Ends the wait on either an inflated form or an already enabled Pay button.
        idleUntil { container.childCount > 0 || sheet.binding!!.btnPay.isEnabled }
        // setText returns Unit, never null, so the radio button is clicked only when the form has
        // no text field; the entry is then ignored, as with the bank list's empty string.
        find(container, EditText::class.java)?.setText(entry) ?: find(container, RadioButton::class.java)?.performClick()
        idleUntil { sheet.binding!!.btnPay.isEnabled }
        sheet.binding!!.btnPay.performClick()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Matches on type, provider and whether providerType contains Saved:
     * braintreeSavedPaymentMethod matches with saved = true, braintreePaymentMethod with false.
     */
    private fun of(type: PaymentType, provider: String = "ADYEN", saved: Boolean = false): (PaymentMethods) -> Boolean = {
        it.paymentType == type && it.paymentProvider == provider && it.providerType!!.contains("Saved") == saved
    }

    private fun checkoutSheet() = screen.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment?

    private fun paymentSheet() = screen.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as EmbeddedPaymentFragment?

    private fun assertPaid() {
        // The order must be paid on the backend first, and then the success screen must appear
        // among the started activities.
        idleUntil { backend.orderState(orderId!!) == OrderInfoState.PAID }
        val started = mutableListOf<String?>()
        idleUntil {
            // nextStartedActivity removes each intent it returns, so every poll drains the queue
            // into started until null; the list is kept across polls, so a screen seen earlier
            // still counts.
            generateSequence { shadowOf(screen).nextStartedActivity }.forEach { started += it.component?.className }
            PurchaseSuccessActivity::class.java.name in started
        }
    }

    /** The failed path: the message, and the checkout sheet back, which aborts the order (its bag goes back on sale). */
    private fun assertFailed() {
        val failed = screen.getString(R.string.payment_error_payment_failed)
        // The payment sheet is removed and the checkout sheet is back before the order's abort is
        // awaited.
        idleUntil { ShadowToast.getTextOfLatestToast() == failed && paymentSheet() == null && checkoutSheet() != null }
        idleUntil { backend.orderState(orderId!!) == OrderInfoState.USER_ABORTED }
        assertEquals(OrderInfoState.USER_ABORTED, backend.orderState(orderId!!))
    }

    @Test
    fun anAdyenCardAtTheStandInsDefaultIsRefusedAndTheCheckoutComesBack() {
        pay(openPaymentSheet(of(PaymentType.CREDITCARD)))
        assertFailed()
    }

    @Test
    fun adyenCardAndBcmcCardPayWhenSetToPay() {
        BasePaymentComponent.paying = true
        // Each pass opens a new screen and order, so screen and orderId point at the newest.
        for (type in listOf(PaymentType.CREDITCARD, PaymentType.BCMCCARD)) {
            pay(openPaymentSheet(of(type)))
            assertPaid()
        }
    }

    @Test
    fun blikAndBankListPayWhenSetToPay() {
        BasePaymentComponent.paying = true
        // BLIK takes a six-digit code; the bank list has no text field, so its first bank is
        // picked instead.
        for ((type, entry) in listOf(PaymentType.BLIK to "777123", PaymentType.DOTPAY to "")) {
            pay(openPaymentSheet(of(type)), entry)
            assertPaid()
        }
    }

    @Test
    fun aSavedCardPaysWithItsSecurityCodeFromTheCheckoutsBuy() {
        BasePaymentComponent.paying = true
        backend.savedPaymentMethods[backend.userId("anna@example.com")!!] =
            mutableListOf(PaymentMethods("ADYEN", "adyenSavedPaymentMethod", PaymentType.CREDITCARD, "card-1", CardStatus.ACTIVE, "4242"))
        // With no matcher, the checkout's Buy uses the saved card and the form takes only the
        // security code.
        pay(openPaymentSheet(null), "737")
        assertPaid()
    }

    @Test
    fun braintreeCardAndPayPalAtTheStandInsDefaultAreDeclined() {
        for (type in listOf(PaymentType.CREDITCARD, PaymentType.PAYPAL)) {
            pay(openPaymentSheet(of(type, "BRAINTREE")))
            assertFailed()
        }
    }

    @Test
    fun aBraintreeCardWithNoPriceForItsQuantityIsToldAndNotSentForVerification() {
        BraintreeClient.paying = true
        val sheet = openPaymentSheet(of(PaymentType.CREDITCARD, "BRAINTREE"))
        // With no price calculations, the Braintree card stops with a toast before verification,
        // and the order stays reserved, neither paid nor aborted.
        sheet.viewModel.priceCalculations = null
        pay(sheet)
        idleUntil { ShadowToast.getTextOfLatestToast() == "The ThreeDSecureRequest nonce and amount cannot be null" }
        assertEquals(OrderInfoState.RESERVED, backend.orderState(orderId!!))
    }

    @Test
    fun braintreeCardVerifiedBy3DSecureASavedCardAndPayPalPayWhenSetToPay() {
        BraintreeClient.paying = true
        // Covers a new Braintree card, the saved one matched through saved = true, and PayPal.
        for (method in listOf(of(PaymentType.CREDITCARD, "BRAINTREE"), of(PaymentType.CREDITCARD, "BRAINTREE", true), of(PaymentType.PAYPAL, "BRAINTREE"))) {
            pay(openPaymentSheet(method))
            assertPaid()
        }
    }
}
