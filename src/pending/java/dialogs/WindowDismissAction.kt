// Placeholder until the issue that owns it: the plainest form that landing/ClickHandler compiles against.
package dialogs

import android.view.View
import android.widget.PopupWindow

class WindowDismissAction(val window: PopupWindow, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
