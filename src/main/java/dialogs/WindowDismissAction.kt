package dialogs

import android.view.View
import android.widget.PopupWindow
import androidx.core.util.Consumer

/** A popup's cancel button (kind 6) closes the popup, leaving what it asked for undone. */
class WindowDismissAction(val window: PopupWindow, val kind: Int) : Consumer<View> {
    override fun accept(view: View) = window.dismiss()
}
