package discover

import android.view.View
import android.widget.Button

/**
 * The click of the negative button the rating bottom sheet shows after a low rating. No screen
 * shows that button, so the click does nothing.
 */
class LowRatingButtonAction(val button: Button, val sheet: OrderRatingBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {}
}
