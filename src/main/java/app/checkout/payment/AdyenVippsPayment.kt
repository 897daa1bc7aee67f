/*
 * Payment state holding a Vipps payload string under a fixed serial name.
 */
package app.checkout.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.Vipps")
@Serializable
class AdyenVippsPayment(val payload: String) : PaymentState()
