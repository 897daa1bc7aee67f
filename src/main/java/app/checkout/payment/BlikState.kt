/*
 * Carries an Adyen PaymentMethod as the Blik payment state.
 */
package app.checkout.payment

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same field shape as BcmCardState; only the serial name tells them apart when decoding.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.Blik")
public class BlikState(@Contextual val method: PaymentMethod) : PaymentState()
