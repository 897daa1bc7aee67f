/*
 * Singleton action that does nothing, for places that require a callback.
 */
package app.customview

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
