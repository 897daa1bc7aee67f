/*
 * Stateless PaymentState singleton with no fields.
 */
package app.checkout.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As an object, it decodes to the same single instance.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Fail.TimeOut")
public object TimeOutState : PaymentState()
