// Placeholder until the issue that owns it: the plainest form that landing/ClickHandler compiles against.
package utils

import android.widget.PopupWindow

object ViewUtils {
    @JvmStatic
    fun isNullOrEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun applyPopupStyle(window: PopupWindow) {
    }
}
