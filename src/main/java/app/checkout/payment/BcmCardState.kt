/*
 * Carries an Adyen PaymentMethod as the BcmCard payment state.
 */
package app.checkout.payment

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name tags this variant; the method needs a registered contextual serializer.
 */
@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.BcmCard")
public class BcmCardState(@Contextual val method: PaymentMethod) : PaymentState()
