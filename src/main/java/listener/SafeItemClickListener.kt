package listener

import android.os.SystemClock
import android.view.View
import app.listener.DebouncedClickListener

/** Hands a row tap on to the listener, ignoring taps that follow the last one too quickly. */
class SafeItemClickListener<T>(private val listener: adapter.ItemListAdapter.ItemClickListener<T>) : adapter.ItemListAdapter.ItemClickListener<T> {
    private var lastClickTime = 0L

    override fun onClick(view: View, item: T, position: Int) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < DebouncedClickListener.MIN_CLICK_INTERVAL_MS) return
        lastClickTime = now
        listener.onClick(view, item, position)
    }
}
