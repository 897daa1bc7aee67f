/*
 * Passes list scroll events to the fragment: a vertical move of more than 10 pixels either way
 * refreshes the visible buckets, and coming to rest tries the tooltip.
 */
package app.menu

import androidx.recyclerview.widget.RecyclerView

class BucketScrollListener(private val fragment: DiscoverFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 10 || dy < -10) {
            fragment.refreshVisibleBuckets()
        }
    }

    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.showTooltip()
        }
    }
}
