// Stand-in for kotlinx.serialization's built-in serializers and Json builder as the library pieces
// merged into app/analytics/SerializerUtils name them (the served version keeps these internal or
// under other names): the serializers hand on to the served ones; JsonBuilder and JsonConfiguration
// carry a Json's settings under the shrunk field names, and a configuration builds the served Json.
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
    @JvmField
    val BY_CLASS: Map<KClass<*>, KSerializer<*>> = mapOf(
        Boolean::class to BooleanTypeSerializer, ByteArray::class to ByteArrayTypeSerializer, Int::class to IntTypeSerializer,
        Nothing::class to NothingTypeSerializer, Unit::class to UnitTypeSerializer,
    )
}

/** A Json's settings, starting from [from]'s. */
class JsonBuilder(from: Json) {
    private val config = from.configuration
    @JvmField var a = config.encodeDefaults
    @JvmField var b = config.explicitNulls
    @JvmField var c = config.ignoreUnknownKeys
    @JvmField var d = config.isLenient
    @JvmField var e = config.allowStructuredMapKeys
    @JvmField var f = config.prettyPrint
    @JvmField var g = config.prettyPrintIndent
    @JvmField var h = config.coerceInputValues
    @JvmField var i = config.useArrayPolymorphism
    @JvmField var j = config.classDiscriminator
    @JvmField var k = config.allowSpecialFloatingPointValues
    @JvmField var l = config.useAlternativeNames
    @JvmField var m: SerializersModule = from.serializersModule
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
        if (prettyPrint) prettyPrintIndent = this@JsonConfiguration.prettyPrintIndent
        coerceInputValues = this@JsonConfiguration.coerceInputValues
        useArrayPolymorphism = this@JsonConfiguration.useArrayPolymorphism
        if (!useArrayPolymorphism) classDiscriminator = this@JsonConfiguration.classDiscriminator
        allowSpecialFloatingPointValues = this@JsonConfiguration.allowSpecialFloatingPointValues
        useAlternativeNames = this@JsonConfiguration.useAlternativeNames
        serializersModule = module
    }
}
