/*
 * Payment state holding a payload string, identified by its serial name when serialized.
 */
package app.checkout.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.Qr")
class AdyenQrState(val payload: String) : PaymentState()
