/*
 * Stores a string payload as one PaymentState variant.
 */
package app.checkout.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The string payload encodes without any contextual serializer.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.BcmMobile")
public class BcmMobileState(val payload: String) : PaymentState()
