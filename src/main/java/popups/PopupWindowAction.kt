package popups

import android.view.View
import android.widget.PopupWindow
import androidx.core.util.Consumer

/** A tap outside a popup's content (its exterior, kind 3) closes the popup. */
class PopupWindowAction(val window: PopupWindow, val kind: Int) : Consumer<View> {
    override fun accept(view: View) = window.dismiss()
}
