package payment

import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest

object PaymentMethodMapper {
    /** The request for the user's payment methods: the user is told by the session. */
    fun buildPaymentMethodsRequest() = PaymentMethodsRequest()
}
