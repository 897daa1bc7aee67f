/*
 * A one-shot layout listener that reveals ellipsisView once textView's last line has been cut
 * short with an ellipsis.
 */
package app.orderstatus

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class EllipsisVisibilityListener(
    val anchorView: View,
    val textView: TextView,
    val ellipsisView: TextView,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // It unregisters from anchorView's observer before checking, so later layout passes do not
        // repeat the check.
        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // show ellipsisView if the last line of textView is ellipsized
        textView.layout?.let { layout ->
            val lines = layout.lineCount
            // This guard keeps lineCount minus one from being negative when the text has no lines.
            if (lines > 0) {
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    ellipsisView.visibility = View.VISIBLE
                }
            }
        }
    }
}
