/*
 * Marks a payment that failed, with an optional reason.
 */
package app.checkout.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A null reason is allowed; the state still serializes.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Fail.Failed")
public class FailedState(val reason: String?) : PaymentState()
