package app.listener

import android.os.SystemClock
import android.view.View
import androidx.core.util.Consumer

/**
 * Hands a click on to the consumer, ignoring clicks that follow the last handed-on one within
 * MIN_CLICK_INTERVAL_MS, so a quick double tap acts once.
 */
class DebouncedClickListener(private val consumer: Consumer<in View>) : View.OnClickListener {
    private var lastClickTime: Long? = null

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last < MIN_CLICK_INTERVAL_MS) {
            return
        }
        lastClickTime = now
        consumer.accept(view)
    }

    companion object {
        const val MIN_CLICK_INTERVAL_MS = 500L
    }
}
