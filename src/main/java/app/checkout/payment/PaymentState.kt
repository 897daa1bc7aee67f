/*
 * Defines the sealed payment state hierarchy with voucher and success cases; subclasses elsewhere
 * in the package extend it, and each serial name tags the encoded subtype.
 */
package app.checkout.payment

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState")
sealed class PaymentState {
    @Serializable
    @SerialName("com.app.tgtg.activities.checkout.PaymentState.Voucher")
    class Voucher(
        val method: PaymentMethods
    ) : PaymentState()

    @Serializable
    @SerialName("com.app.tgtg.activities.checkout.PaymentState.Success")
    class Success(val orderId: String) : PaymentState()
}
