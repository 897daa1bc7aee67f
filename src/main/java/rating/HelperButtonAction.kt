package rating

import android.view.View
import android.widget.Button

/**
 * The click of the negative button the rating dialog shows after a low rating. No screen shows that
 * button, so the click does nothing.
 */
class HelperButtonAction(val button: Button) : (View) -> Unit {
    override fun invoke(view: View) {}
}
