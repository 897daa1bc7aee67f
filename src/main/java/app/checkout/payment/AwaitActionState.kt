/*
 * Holds an Adyen AwaitAction as one serializable PaymentState variant.
 */
package app.checkout.payment

import com.adyen.checkout.components.model.payments.response.AwaitAction
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * AwaitAction needs a contextual serializer registered in the SerializersModule, or encoding
 * throws.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.AwaitActionAction")
public class AwaitActionState(@Contextual val action: AwaitAction) : PaymentState()
