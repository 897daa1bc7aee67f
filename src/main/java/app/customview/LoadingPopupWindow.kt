/*
 * A full-screen, non-focusable popup that shows a loading animation over a dimmed activity.
 * showAtAnchor shows it only for an anchor with a usable context and window token, then dims the
 * window behind it. The shown flag records this, backs isShowing, and is cleared by
 * dismissLoading.
 */
package app.customview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView

class LoadingPopupWindow(
    val context: Context
) : PopupWindow(context) {

    val loadingView: TGTGLoadingView
    var shown = false

    init {
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.loading_modal_view, null)

        // The layout must contain a loadingAnimation view of this type, or this cast throws.
        loadingView = contentView.findViewById<View>(R.id.loadingAnimation) as TGTGLoadingView

        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT

        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        isFocusable = false
        // Taps outside the popup do not dismiss it.
        isOutsideTouchable = false

        elevation = 20f

        setBackgroundDrawable(ColorDrawable(
            Color.TRANSPARENT))
    }

    fun dismissLoading() {
        dismiss()
        shown = false
    }

    fun showAtAnchor(anchor: View?) {
        // Returns without showing for a null anchor, a null context, a finishing activity, or an
        // anchor with no window token.
        if (anchor != null) {
            val context = anchor.context
            when (context) {
                 null -> return
                is Activity -> {
                    if (context.isFinishing)
                        return
                 }
            }

            val token = anchor.windowToken
            if (null != token) {
                showAtLocation(
                        anchor,
                          17,
                        0, 0)

                // The code takes the popup's window root to be two parents above the content on
                // API levels above 22, and one parent otherwise.
                val parentView = when {
                    Build.VERSION
                        .SDK_INT > 22 -> contentView
                         .parent.parent as View
                    else -> contentView.parent as View
                }

                val systemService = (this@LoadingPopupWindow.context
                    .getSystemService("window") as WindowManager
                        )

                (parentView.layoutParams as WindowManager.LayoutParams)
                        .apply {

                    // dim the content behind the popup
                    flags = flags or 2
                    dimAmount = 0.6f

                }.also {
                    // The changed params of the root take effect only once they are passed back
                    // through the WindowManager.
                    systemService.updateViewLayout(parentView, it)
                }

                loadingView.setVisibility(View.VISIBLE)
                shown = true
            }
        }
    }

    /**
     * Reports the shown flag rather than the window's own state, so dismissal should go through
     * dismissLoading to keep it accurate.
     */
    override fun isShowing(): Boolean {
        return shown
    }
}
