/*
 * Copies the selected reasons into the rating, when there are any, and then always moves the sheet
 * on.
 */
package app.customview

import android.view.View

class ContinueClickHandler(private val host: OrderRatingSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        if (host.selectedReasons().isNotEmpty()) {
            host.rating.setPositiveReasons(host.selectedReasons())
        }
        host.proceed()
    }
}
