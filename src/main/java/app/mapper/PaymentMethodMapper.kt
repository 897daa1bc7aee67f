package app.mapper

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.app.tgtg.model.remote.payment.PaymentMethods
import org.json.JSONObject

/** The backend's payment method as the Adyen components take it: its Adyen payload, read as JSON. */
object PaymentMethodMapper {
    @JvmStatic
    fun toPaymentMethod(methods: PaymentMethods): PaymentMethod = PaymentMethod.SERIALIZER.deserialize(JSONObject(methods.adyenPayload ?: "{}"))

    /** A saved card: the same payload, which names the stored method. */
    @JvmStatic
    fun toStoredMethod(methods: PaymentMethods): PaymentMethod = toPaymentMethod(methods)
}
