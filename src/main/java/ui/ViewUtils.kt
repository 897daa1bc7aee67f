package ui

import android.view.View

object ViewUtils {
    /** Lays the view out and draws it again (app.obnedor.callbacks.ClickActionRunnable's last kind). */
    @JvmStatic
    fun update(view: View) {
        view.requestLayout()
        view.invalidate()
    }
}
