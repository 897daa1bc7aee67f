/*
 * Closes the debug popup without applying anything; popup must already be set.
 */
package app.customview

internal class DismissPopupAction(
    private val state: DebugPopupState
) : () -> Unit {

    override fun invoke() {
        state.popup!!.dismiss()
    }
}
