/*
 * Payment state for a Braintree credit card, carrying the chosen PaymentMethods value under a
 * fixed serial name.
 */
package app.checkout.payment

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.app.tgtg.activities.checkout.PaymentState.Braintree.CreditCard")
@Serializable
class BraintreeCreditCardPayment(val method: PaymentMethods) : PaymentState()
