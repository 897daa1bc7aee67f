// Stand-in for kotlinx.serialization's internal serializer lookup, as the library pieces merged into
// app/analytics/SerializerUtils name it; hands on to the served public calls.
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.analytics

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

object SerializerLookup {
    /** The class a contextual descriptor stands for. */
    @JvmStatic
    fun capturedKClass(descriptor: SerialDescriptor): KClass<*>? = descriptor.capturedKClass

    /** The serializer the plugin generated for the class, if any. */
    @JvmStatic
    fun compiledSerializer(kClass: KClass<*>): KSerializer<*>? = kClass.serializerOrNull()
}

object SerializerErrors {
    @JvmStatic
    fun throwNotRegistered(kClass: KClass<*>): Nothing =
        throw SerializationException("Serializer for class '${kClass.simpleName}' is not found.")
}

/** The companions of Nothing and Unit that the built-in serializer getters take. */
class NothingCompanion
class UnitCompanion
