package app.checkout.callbacks

import android.view.View
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload

/**
 * Pay button of an Adyen component (MB WAY, Dotpay, an action's form ...): pays with the details of
 * the state it was built with.
 */
class PaymentResultPayAction(val fragment: EmbeddedPaymentFragment, val state: GenericComponentState<*>) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.prepareForPayment()
        val details = PaymentMethodDetails.SERIALIZER.serialize(state.data.paymentMethod!!).toString()
        fragment.authorizePayment(
            AuthorizationPayload(null, null, false, fragment.viewModel.paymentMethods?.paymentType?.name, "adyenAuthorizationPayload", details)
        )
    }
}
