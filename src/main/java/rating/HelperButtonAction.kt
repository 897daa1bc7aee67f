package rating

import android.view.View
import android.widget.Button

/**
 * The negative button the rating dialog shows after a low rating.
 */
class HelperButtonAction(val button: Button) : (View) -> Unit {
    override fun invoke(view: View) {}
}
