/*
 * Submits a stored card: after prepareForPayment, it serializes the state's payment method to JSON
 * text and authorizes it with the current payment type name. The store flag comes from the state's
 * own store setting or from the component being a stored method, not from the fragment's checkbox.
 */
package app.checkout.callbacks

import android.view.View
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload

class SubmitStoredCardClick(
    val fragment: EmbeddedPaymentFragment, val state: CardComponentState,
    val component: CardComponent
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.prepareForPayment()
        val paymentMethodSerialized =
            PaymentMethodDetails.SERIALIZER.serialize(state.data.paymentMethod!!).toString()
        val paymentType = fragment.viewModel.paymentMethods?.paymentType?.name
        val storePaymentMethod =
                state.data.isStorePaymentMethodEnable || component.isStoredPaymentMethod
        fragment.authorizePayment(
            AuthorizationPayload(
                null,
                null,
                storePaymentMethod,
                paymentType,
                "adyenAuthorizationPayload",
                paymentMethodSerialized
            )
        )
    }
}
