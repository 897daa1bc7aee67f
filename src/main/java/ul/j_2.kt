package ul

import java.lang.reflect.Type
import kotlin.reflect.KType

/**
 * A [KType] that exposes its Java [Type].
 */
interface j_2 : KType {
    /**
     * Returns the Java reflection type corresponding to this Kotlin type.
     */
    fun a(): Type
}
