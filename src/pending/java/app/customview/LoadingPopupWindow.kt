// Temporary (helper C, issue 8): lets the dispatchers compile before the real class lands; dropped at merge.
package app.customview

import android.content.Context
import android.view.View
import android.widget.PopupWindow

class LoadingPopupWindow(context: Context) : PopupWindow(context) {
    fun dismissLoading() {}

    fun showAtAnchor(anchor: View?) {}
}
