/*
 * Builds and shows a styled snackbar on the activity's content view. Callers set the message, an
 * optional delay and other fields, then call show. Without a lifecycleOwner, show displays the
 * snackbar at once or after the delay. With an owner, it first waits for the owner's first ready
 * event.
 */
package app.customview

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import app.base.ActivityHost
import com.app.tgtg.R
import com.google.android.material.snackbar.Snackbar

internal class SnackbarBuilder(activity: Activity) {

    val view: View = activity.findViewById(android.R.id.content)!!
    var message: String = ""
    /**
     * This is the delay before the snackbar appears, not how long it stays on screen; it always
     * uses LENGTH_LONG.
     */
    var durationMillis: Long? = null
    @JvmField
    var lifecycleOwner: ActivityHost? = null
    var textColor = ResourcesCompat.getColor(view.resources, android.R.color.white, null)
    /**
     * Extra bottom margin in pixels, added to the fixed 24.
     */
    var bottomMargin = 0

    fun setMessage(
        stringResId: Int
    ) = apply {
        message = view.resources.getString(stringResId)
    }

    fun setDuration(
        durationMillis: Long
    ) = apply {
        this.durationMillis = durationMillis
    }

    fun show() {
        val lifecycleOwner = this.lifecycleOwner
        // Four cases: without an owner, the snackbar shows now or after the delay. With an owner,
        // the same choice waits for the first readyEvents emission, and the owner's disposables
        // hold the subscription.
        when {
            null == lifecycleOwner -> when {
                null != durationMillis -> showDelayed()
                else -> showNow()
            }
            null != durationMillis -> {
                lifecycleOwner.addDisposable(
                    lifecycleOwner.readyEvents()
                        .take(1).subscribe {
                            showDelayed()
                        })
            }
            else -> {
                lifecycleOwner.addDisposable(
                    lifecycleOwner.readyEvents()
                        .take(1).subscribe {
                            showNow()
                        })
            }
        }
    }

    fun showNow() {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        val layoutParams = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
        // Margins are raw pixels: with bottomMargin 56, the bottom margin is 80 and the other
        // sides are 24.
        layoutParams.setMargins(24, 24, 24, bottomMargin + 24)
        snackbarView.layoutParams = layoutParams
        snackbarView.background = ResourcesCompat.getDrawable(view.resources, R.drawable.snackbar_bg, null)
        ViewCompat.setElevation(snackbarView, 6f)
        val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)!!
        textView.typeface = ResourcesCompat.getFont(
            view.context,
            R.font.open_sans_regular
        )
        textView.setTextColor(textColor)
        snackbar.show()
    }

    /**
     * Must only run with durationMillis set; posts showNow to the main thread after that many
     * milliseconds.
     */
    fun showDelayed() {
        Handler(Looper.getMainLooper())
            .postDelayed({ showNow() }, durationMillis!!)
    }
}
