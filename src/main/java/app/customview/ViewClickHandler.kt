/*
 * Passes each click to the host together with a binder that shares the called flag.
 */
package app.customview

import android.view.View
import kotlin.jvm.internal.Ref

class ViewClickHandler(private val host: OrderRatingSheet, private val called: Ref.BooleanRef) : (View) -> Unit {
    override fun invoke(view: View) {
        host.handleViewClick(view, PositiveButtonBinder(called, host))
    }
}
