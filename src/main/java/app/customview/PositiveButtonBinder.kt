package app.customview

import app.analytics.setClickAction
import kotlin.jvm.internal.Ref

/**
 * Attaches the click action to the positive button, only the first time it is invoked.
 */
class PositiveButtonBinder(private val called: Ref.BooleanRef, private val host: OrderRatingSheet) : () -> Unit {
    override fun invoke() {
        if (!called.element) {
            // Set before binding, so later calls do nothing, even from new binders that share this
            // flag.
            called.element = true
            host.binding.btnPositive.setClickAction(ShowContentAction(host))
        }
    }
}
