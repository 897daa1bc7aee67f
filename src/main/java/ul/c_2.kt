package ul

import kotlin.reflect.KDeclarationContainer

/**
 * An interface which provides member callables for a Java [Class].
 */
interface c_2 : KDeclarationContainer {
    /**
     * Returns the Java class whose members this container describes.
     */
    fun b(): Class<*>
}
