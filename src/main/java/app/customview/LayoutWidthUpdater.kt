/*
 * One-shot layout listener that sizes the host's badge from the item text width plus
 * host.startSize, stores the result as host.targetSize and resizes towards it.
 */
package app.customview

import android.view.View
import android.view.ViewTreeObserver
import app.util.DeviceInfo

class LayoutWidthUpdater(
        private val view: View,
        private val items: List<String>,
        private val host: OrderRatingSheet,
        private val minWidth: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing first means the work runs once per registration, not on every later layout
        // pass.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val textViewWidth = DeviceInfo.itemsSize(items)
        val iconVectorWidth = host.startSize
        val badgeWidth = textViewWidth + iconVectorWidth
        // Clamped from below: text 80 plus icon 40 gives 120, and a minWidth of 150 yields 150.
        val desiredWidth = if (badgeWidth < minWidth) minWidth else badgeWidth
        host.targetSize = desiredWidth
        host.resize(iconVectorWidth, desiredWidth, ShowItemsAction(items))
    }
}
