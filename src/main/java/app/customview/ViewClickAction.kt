package app.customview

import android.view.View

internal class ViewClickAction(
    private val receiver: OrderRatingSheet,
    private val capturedRef: ul.q_2
) : Function1<View, Unit> {
    /**
     * Forwards the click to the sheet along with a callback bound to the captured reference.
     */
    override fun invoke(view: View) {
        OrderRatingSheet.handleViewClick(
            receiver, view,
            SheetViewCallback(capturedRef, receiver)
        )
    }
}
