/*
 * Records impressions: whenever a bucket view attaches to the window, each item in its carousel is
 * tracked with the bucket's display type.
 */
package app.menu

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.analytics.ImpressionTracker
import app.discover.DiscoverBucketView

import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class ChildAttachListener : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        if (view is DiscoverBucketView) {
            view.carouselAdapter.items.forEach {
                // Requires the view's item to be a DiscoverBucket, or the cast throws.
                ImpressionTracker.getInstance(view.context).trackImpression(it, (view.item as DiscoverBucket).displayType)
            }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {

    }
}
