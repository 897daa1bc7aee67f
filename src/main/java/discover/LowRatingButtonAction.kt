package discover

import android.view.View
import android.widget.Button

/**
 * The negative button the rating bottom sheet shows after a low rating.
 */
class LowRatingButtonAction(val button: Button, val sheet: OrderRatingBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {}
}
