package app.util

import com.app.tgtg.model.remote.order.response.PaymentResponse

/** Reads a payment's answer from the backend: whether the payment went through. */
class PaymentProcessor {
    fun isPaid(response: PaymentResponse) = response.state == "CAPTURED" || response.state == "AUTHORIZED"
}
