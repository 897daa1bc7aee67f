// Placeholder until the issue that owns it: the plainest form that app/menu/AnimatorEndListener compiles against.
package rating

import android.view.View
import android.widget.Button

class HelperButtonAction(val button: Button) : (View) -> Unit {
    override fun invoke(view: View) {}
}
