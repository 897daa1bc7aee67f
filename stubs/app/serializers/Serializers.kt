// Stand-in for kotlinx.serialization's built-in serializers and Json builder as the library pieces
// merged into app/analytics/SerializerUtils name them (the served version keeps these internal or
// under other names): the serializers hand on to the served ones; JsonBuilder and JsonConfiguration
// carry a Json's settings, and a configuration builds the served Json.
@file:OptIn(ExperimentalSerializationApi::class)

package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.NothingSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass

object BooleanTypeSerializer : KSerializer<Boolean> by Boolean.serializer()
object ByteArrayTypeSerializer : KSerializer<ByteArray> by ByteArraySerializer()
object IntTypeSerializer : KSerializer<Int> by Int.serializer()
object NothingTypeSerializer : KSerializer<Nothing> by NothingSerializer()
object UnitTypeSerializer : KSerializer<Unit> by Unit.serializer()

object BuiltinSerializers {
    /**
     * Maps only five classes; the library's own built-in table also holds String, Long, Double and
     * the other primitives, so those find nothing here.
     */
    @JvmField
    val BY_CLASS: Map<KClass<*>, KSerializer<*>> = mapOf(
        Boolean::class to BooleanTypeSerializer, ByteArray::class to ByteArrayTypeSerializer, Int::class to IntTypeSerializer,
        Nothing::class to NothingTypeSerializer, Unit::class to UnitTypeSerializer,
    )
}

/** A Json's settings, starting from [from]'s. */
class JsonBuilder(from: Json) {
    private val config = from.configuration
    @JvmField var encodeDefaults = config.encodeDefaults
    @JvmField var explicitNulls = config.explicitNulls
    @JvmField var ignoreUnknownKeys = config.ignoreUnknownKeys
    @JvmField var isLenient = config.isLenient
    @JvmField var allowStructuredMapKeys = config.allowStructuredMapKeys
    @JvmField var prettyPrint = config.prettyPrint
    @JvmField var prettyPrintIndent = config.prettyPrintIndent
    @JvmField var coerceInputValues = config.coerceInputValues
    @JvmField var useArrayPolymorphism = config.useArrayPolymorphism
    @JvmField var classDiscriminator = config.classDiscriminator
    @JvmField var allowSpecialFloatingPointValues = config.allowSpecialFloatingPointValues
    @JvmField var useAlternativeNames = config.useAlternativeNames
    @JvmField var serializersModule: SerializersModule = from.serializersModule
}

class JsonConfiguration(
    private val encodeDefaults: Boolean, private val ignoreUnknownKeys: Boolean, private val isLenient: Boolean,
    private val allowStructuredMapKeys: Boolean, private val prettyPrint: Boolean, private val explicitNulls: Boolean,
    private val prettyPrintIndent: String, private val coerceInputValues: Boolean, private val useArrayPolymorphism: Boolean,
    private val classDiscriminator: String, private val allowSpecialFloatingPointValues: Boolean, private val useAlternativeNames: Boolean,
) {
    /** The served Json with these settings and [module]. */
    fun json(module: SerializersModule): Json = Json {
        encodeDefaults = this@JsonConfiguration.encodeDefaults
        ignoreUnknownKeys = this@JsonConfiguration.ignoreUnknownKeys
        isLenient = this@JsonConfiguration.isLenient
        allowStructuredMapKeys = this@JsonConfiguration.allowStructuredMapKeys
        prettyPrint = this@JsonConfiguration.prettyPrint
        explicitNulls = this@JsonConfiguration.explicitNulls
        // Json's builder rejects a non-default indent while prettyPrint is off; here such an
        // indent is dropped instead.
        if (prettyPrint) prettyPrintIndent = this@JsonConfiguration.prettyPrintIndent
        coerceInputValues = this@JsonConfiguration.coerceInputValues
        useArrayPolymorphism = this@JsonConfiguration.useArrayPolymorphism
        // Likewise, a custom discriminator with array polymorphism is rejected by Json's builder
        // and dropped here.
        if (!useArrayPolymorphism) classDiscriminator = this@JsonConfiguration.classDiscriminator
        allowSpecialFloatingPointValues = this@JsonConfiguration.allowSpecialFloatingPointValues
        useAlternativeNames = this@JsonConfiguration.useAlternativeNames
        serializersModule = module
    }
}
