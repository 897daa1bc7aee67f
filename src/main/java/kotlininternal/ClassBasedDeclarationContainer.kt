package kotlininternal

import kotlin.reflect.KDeclarationContainer

/**
 * An interface which provides member callables for a Java [Class].
 */
interface ClassBasedDeclarationContainer : KDeclarationContainer {
    /**
     * Returns the Java class whose members this container describes.
     */
    fun jClass(): Class<*>
}
