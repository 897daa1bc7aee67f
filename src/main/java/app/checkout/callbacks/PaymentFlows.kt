package app.checkout.callbacks

import android.widget.EditText
import androidx.lifecycle.Observer
import app.checkout.payment.AdyenAwaitState
import app.checkout.payment.AdyenBcmcState
import app.checkout.payment.AdyenCardState
import app.checkout.payment.AdyenIdealState
import app.checkout.payment.AdyenRedirectState
import app.checkout.payment.AdyenStoredMethodState
import app.checkout.payment.AdyenWalletState
import app.checkout.payment.AwaitActionState
import app.checkout.payment.BcmCardState
import app.checkout.payment.BlikState
import app.checkout.payment.BraintreeCreditCardPayment
import app.checkout.payment.BraintreePayPalPayment
import app.checkout.payment.PaymentState
import app.checkout.payment.StoredCreditCard
import app.customview.WaitForThirdPartyDialog
import app.mapper.PaymentMethodMapper
import com.adyen.checkout.bcmc.BcmcComponent
import com.adyen.checkout.bcmc.BcmcView
import com.adyen.checkout.blik.BlikComponent
import com.adyen.checkout.blik.BlikView
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.card.CardView
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import com.adyen.checkout.issuerlist.IssuerListComponent
import com.adyen.checkout.issuerlist.IssuerListSpinnerView
import com.adyen.checkout.mbway.MBWayComponent
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.mbway.MBWayView
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.PaymentType
import com.braintreepayments.api.Card
import com.braintreepayments.api.CardClient
import com.braintreepayments.api.PayPalClient
import app.util.Helpers
import googlepay.GooglePayConfigFactory

/**
 * The payment sheet's flows (PaymentShowListener posted the state): a voucher pays at once, Google Pay opens its
 * screen when the device can pay with it; an Adyen method's form goes
 * into the sheet and its observer arms the pay button with what the shopper entered; Braintree's card is tokenized
 * and verified with 3-D Secure (ThreeDSecureCallbacks), a saved Braintree card is tokenized and paid
 * (PaymentRefreshCallbacks), PayPal pays with the account's nonce; a redirect method pays with its payload at once
 * (the redirect that follows is EmbeddedPaymentFragment.setupRedirect's); a payment that awaits the shopper's confirmation
 * in the method's app (MB WAY) shows the waiting dialog until the payment's polling ends.
 */
fun EmbeddedPaymentFragment.startProviderFlow(state: PaymentState) {
    val container = binding!!.paymentContainer
    val owner = viewLifecycleOwner
    when (state) {
        // A voucher needs no provider: the order is paid with it at once.
        is PaymentState.Voucher -> authorizePayment(AuthorizationPayload(isCheckoutWithGooglePayNative = false, paymentType = state.method.paymentType?.name,
            source = "voucherAuthorizationPayload", cardIdentifier = state.method.cardIdentifier))
        is AdyenWalletState -> {
            // Google Pay: its screen opens when the device can pay with it (GooglePayAvailabilityCallback).
            val price = viewModel.calculatePrice(viewModel.selectedQuantity)?.priceIncludingTaxes
            val amount = Amount().apply { currency = price?.currency; value = price?.minorUnits ?: 0 }
            GooglePayComponent.PROVIDER.isAvailable(requireActivity().application, state.method,
                GooglePayConfigFactory(requireActivity(), this).create(amount, false), GooglePayAvailabilityCallback(this))
        }
        is AdyenCardState -> {
            val component = CardComponent(state.method, false)
            container.addView(CardView(requireContext()).apply { attach(component, owner) })
            component.observe(owner, Observer<CardComponentState> {
                binding?.btnPay?.isEnabled = it.isValid
                binding?.btnPay?.let { button -> Helpers.onClick(button, SubmitCardPaymentClick(this, it, component)) }
            })
        }
        is AdyenStoredMethodState -> {
            val component = CardComponent(state.method, true)
            container.addView(CardView(requireContext()).apply { attach(component, owner) })
            component.observe(owner, CardStateObserver(this, component))
        }
        is BcmCardState -> bcmcForm(BcmcComponent(state.method))
        is AdyenBcmcState -> bcmcForm(BcmcComponent(PaymentMethodMapper.toStoredMethod(state.method)))
        is BlikState -> {
            val component = BlikComponent(state.method)
            container.addView(BlikView(requireContext()).apply { attach(component, owner) })
            component.observe(owner, ButtonStateObserver(this, 0))
        }
        is AdyenIdealState -> {
            val component = IssuerListComponent(state.method)
            container.addView(IssuerListSpinnerView(requireContext()).apply { attach(component, owner) })
            val dotpay = viewModel.paymentMethods?.paymentType == PaymentType.DOTPAY
            component.observe(owner, if (dotpay) CheckoutStateObserver(this, 1) else PaymentResultObserver(this, 1))
        }
        is AdyenAwaitState -> {
            // MB WAY: the shopper's phone number, where the MB WAY app asks to confirm the payment.
            val component = MBWayComponent(PaymentMethodMapper.toPaymentMethod(viewModel.paymentMethods!!))
            container.addView(MBWayView(requireContext()).apply { attach(component, owner) })
            component.observe(owner, ButtonStateObserver(this, 1))
        }
        is AdyenRedirectState -> if (viewModel.getPaymentId() == null) authorizePayment(AuthorizationPayload(isCheckoutWithGooglePayNative = false,
            paymentType = paymentMethods?.paymentType?.name, source = "adyenAuthorizationPayload", paymentMethod = state.payload))
        is AwaitActionState -> {
            // The payment awaits the shopper's confirmation in the method's app: it is stored while the sheet waits.
            viewModel.storeInterrupted(state)
            val type = viewModel.paymentMethods?.paymentType
            WaitForThirdPartyDialog().apply {
                arguments = android.os.Bundle().apply {
                    type?.let { putInt("logo", it.iconResId); putInt("name", it.titleResId) }
                    putString("orderId", viewModel.getOrderId())
                }
            }.show(childFragmentManager, "WaitForThirdPartyDialog")
        }
        is BraintreeCreditCardPayment -> {
            val number = EditText(requireContext())
            container.addView(number)
            armPayButton { CardClient(braintreeClient).tokenize(Card(number.text.toString()), ThreeDSecureCallbacks(this)) }
        }
        is StoredCreditCard -> armPayButton {
            CardClient(braintreeClient).tokenize(Card(state.method.cardIdentifier), PaymentRefreshCallbacks(state.method, this))
        }
        is BraintreePayPalPayment -> armPayButton {
            PayPalClient(braintreeClient).tokenizePayPalAccount(requireActivity(), getPrice().toString()) { nonce, error ->
                if (nonce != null) {
                    authorizePayment(AuthorizationPayload(null, null, false, state.method.paymentType?.name,
                        "braintreeAuthorizationPayload", paypalAuthcode = nonce.a))
                } else {
                    handleError(error!!)
                }
            }
        }
        else -> {}
    }
}

private fun EmbeddedPaymentFragment.bcmcForm(component: BcmcComponent) {
    binding!!.paymentContainer.addView(BcmcView(requireContext()).apply { attach(component, viewLifecycleOwner) })
    component.observe(viewLifecycleOwner, Observer<GenericComponentState<CardPaymentMethod>> {
        binding?.btnPay?.isEnabled = it.isValid
        binding?.btnPay?.let { button -> Helpers.onClick(button, SubmitGenericCardClick(this, it)) }
    })
}

private fun EmbeddedPaymentFragment.armPayButton(pay: () -> Unit) {
    val button = binding!!.btnPay
    button.isEnabled = true
    Helpers.onClick(button) {
        prepareForPayment()
        pay()
    }
}
