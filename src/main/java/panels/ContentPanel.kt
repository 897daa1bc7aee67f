package panels

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A panel whose content shows once ready (app.obnedor.callbacks.ClickActionRunnable kind 3). */
class ContentPanel(context: Context) : FrameLayout(context) {
    fun showContent() {
        visibility = View.VISIBLE
    }
}
