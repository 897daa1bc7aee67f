/*
 * Submits a card entered through the payment component. The fragment prepares first, then the
 * state's payment method is serialized to JSON text and passed to authorizePayment inside an
 * AuthorizationPayload with the current payment type name. The card is stored when the fragment's
 * checkbox is ticked or the component already represents a stored method.
 */
package app.checkout.callbacks

import android.view.View
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload

class SubmitCardPaymentClick(
    val fragment: EmbeddedPaymentFragment,
    val state: CardComponentState,
    val component: CardComponent
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.prepareForPayment()
        val paymentMethodSerialized = PaymentMethodDetails.SERIALIZER.serialize(
            state.data.paymentMethod!!
        ).toString()
        // paymentType is null when paymentMethods or its paymentType is null.
        val paymentType = fragment.viewModel.paymentMethods?.paymentType?.name
        val storePaymentMethod =
            fragment.binding!!.storeCardCheckbox.isChecked || component.isStoredPaymentMethod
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
