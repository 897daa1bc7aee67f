/*
 * Payment state holding the payment methods; the serial name below identifies it in serialized
 * form.
 */
package app.checkout.payment

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.Bcmc")
class AdyenBcmcState(val method: PaymentMethods) : PaymentState()
