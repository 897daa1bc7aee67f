/*
 * A click callback that hands the clicked view to the rating sheet together with a
 * PositiveButtonBinder sharing the captured boolean reference.
 */
package app.customview

import android.view.View
import kotlin.jvm.internal.Ref

internal class ViewClickAction(
    private val receiver: OrderRatingSheet,
    private val capturedRef: Ref.BooleanRef
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        receiver.handleViewClick(
            view,
            PositiveButtonBinder(capturedRef, receiver)
        )
    }
}
