/*
 * Submits card details from a generic component state. The fragment prepares first, the payment
 * method is serialized to JSON text, and authorizePayment receives it with the payment type name.
 * Storing the card depends only on the fragment's checkbox, because no component is available to
 * report an existing stored method.
 */
package app.checkout.callbacks

import android.view.View
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails
import com.app.tgtg.model.remote.order.AuthorizationPayload

class SubmitGenericCardClick(
    val fragment: EmbeddedPaymentFragment, val state: GenericComponentState<CardPaymentMethod>
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.prepareForPayment()
        // The !! requires a payment method in state.data.
        val paymentMethodSerialized =
            PaymentMethodDetails.SERIALIZER.serialize(
                state.data.paymentMethod!!
            ).toString()
        val paymentType = fragment.viewModel.paymentMethods?.paymentType?.name
        val storePaymentMethod = fragment.binding!!.storeCardCheckbox.isChecked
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
