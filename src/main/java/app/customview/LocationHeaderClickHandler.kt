/*
 * Forwards any click to the header's onChangeLocation callback, doing nothing when it is null.
 */
package app.customview

import android.view.View
import com.app.tgtg.customview.LocationHeaderView

class LocationHeaderClickHandler(private val view: LocationHeaderView) : (View) -> Unit {
    override fun invoke(view2: View) {
        view.onChangeLocation?.invoke()
    }
}
