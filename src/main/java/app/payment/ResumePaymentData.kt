package app.payment

import com.app.tgtg.model.remote.payment.PaymentMethods

/** A payment left for a third party (a redirect), saved so it can be resumed on return. */
class ResumePaymentData(
    @JvmField val timestamp: Long,
    val selectedPaymentMethod: PaymentMethods,
    val orderId: String,
    @JvmField val paymentId: String,
    val isDonation: Boolean,
    val returnUrl: String,
    val itemId: String,
    val hasBeenRedirected: Boolean,
)
