package kotlininternal

import java.lang.reflect.Type
import kotlin.reflect.KType

/**
 * A [KType] that exposes its Java [Type].
 */
interface KTypeBase : KType {
    /**
     * Returns the Java reflection type corresponding to this Kotlin type.
     */
    fun javaType(): Type
}
