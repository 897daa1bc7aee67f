// Placeholder until the issue that owns it: the plainest form that landing/ClickHandler compiles against.
package popups

import android.view.View
import androidx.core.util.Consumer
import android.widget.PopupWindow

class PopupWindowAction(val window: PopupWindow, val kind: Int) : Consumer<View> {
    override fun accept(view: View) {
    }
}
