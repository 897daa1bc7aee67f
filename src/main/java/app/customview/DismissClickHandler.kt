/*
 * Click handler that closes the host rating sheet whatever view was tapped.
 */
package app.customview

import android.view.View

class DismissClickHandler(private val host: OrderRatingSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        host.dismiss()
    }
}
