/*
 * Payment state carrying a payload string, told apart from the other states by its serial name.
 */
package app.checkout.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.Redirect")
class AdyenRedirectState(val payload: String) : PaymentState()
