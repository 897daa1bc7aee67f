package ul

import kotlin.reflect.KCallable

/**
 * A declaration container for a Java class, used when Kotlin reflection is not available.
 */
class o_2(
    jClass: Class<*>,
    moduleName: String
) : c_2 {

    @JvmField
    val a: Class<*> = jClass

    override fun b(): Class<*> = a
    /**
     * Listing members always throws here.
     */
    override val members: Collection<KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    /**
     * Two containers are equal when they wrap the same Java class; moduleName is not stored and
     * plays no part.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is o_2 && a == other.a

    override fun hashCode(): Int =
        a.hashCode()

    override fun toString(): String =
        a.toString() + " (Kotlin reflection is not available)"
}
