package app.analytics

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.response.AwaitAction
import com.adyen.checkout.core.model.ModelObject
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.json.JSONObject

/** Converters of the impression and payment data tables. */
class Converters {
    /**
     * The Json payment states are stored with: it has the contextual serializers that the
     * @Contextual fields of the states (a Throwable, Adyen's PaymentMethod and AwaitAction) need.
     */
    @JvmField
    val json = Json {
        serializersModule = SerializersModule {
            contextual(Throwable::class, ThrowableSerializer)
            contextual(PaymentMethod::class, AdyenModelSerializer("PaymentMethod", PaymentMethod.SERIALIZER))
            contextual(AwaitAction::class, AdyenModelSerializer("AwaitAction", AwaitAction.SERIALIZER))
        }
    }
}

/** A Throwable as its message; it reads back as a Throwable with that message. */
private object ThrowableSerializer : KSerializer<Throwable> {
    override val descriptor = PrimitiveSerialDescriptor("Throwable", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Throwable) = encoder.encodeString(value.message ?: value.toString())

    override fun deserialize(decoder: Decoder) = Throwable(decoder.decodeString())
}

/** An Adyen model object as the JSON text its own serializer writes. */
private class AdyenModelSerializer<T : ModelObject>(name: String, private val serializer: ModelObject.Serializer<T>) :
    KSerializer<T> {
    override val descriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(serializer.serialize(value).toString())

    override fun deserialize(decoder: Decoder): T = serializer.deserialize(JSONObject(decoder.decodeString()))
}
