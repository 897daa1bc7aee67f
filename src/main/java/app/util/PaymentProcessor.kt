package app.util

import app.checkout.payment.FailedState
import app.checkout.payment.PaymentState
import com.app.tgtg.model.remote.order.response.PaymentResponse

/** Reads a payment's answer from the backend: whether the payment went through. */
class PaymentProcessor {
    fun isPaid(response: PaymentResponse) = response.state == "CAPTURED" || response.state == "AUTHORIZED"

    /** The payment's outcome once it went through ([orderId]'s order paid) or failed; null while it is neither yet. */
    fun settled(response: PaymentResponse, orderId: () -> String): PaymentState? = when {
        isPaid(response) -> PaymentState.Success(orderId())
        response.state == "FAILED" -> FailedState(response.state)
        else -> null
    }
}
