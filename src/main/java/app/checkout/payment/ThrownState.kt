/*
 * Holds a Throwable as a PaymentState variant.
 */
package app.checkout.payment

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Throwable has no default serializer, so encoding needs a contextual one registered.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Fail.Thrown")
public class ThrownState(@Contextual val throwable: Throwable) : PaymentState()
