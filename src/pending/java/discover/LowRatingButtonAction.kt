// Placeholder until the issue that owns it: the plainest form that app/menu/AnimatorEndListener compiles against.
package discover

import android.view.View
import android.widget.Button

class LowRatingButtonAction(val button: Button, val sheet: OrderRatingBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {}
}
