package kotlininternal

import kotlin.reflect.KCallable

/**
 * A declaration container for a Java class, used when Kotlin reflection is not available.
 */
class PackageReference(
    jClass: Class<*>,
    moduleName: String
) : ClassBasedDeclarationContainer {

    @JvmField
    val jClass: Class<*> = jClass

    override fun jClass(): Class<*> = jClass
    /**
     * Listing members always throws here.
     */
    override val members: Collection<KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    /**
     * Two containers are equal when they wrap the same Java class; moduleName is not stored and
     * plays no part.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is PackageReference && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        jClass.toString() + " (Kotlin reflection is not available)"
}
