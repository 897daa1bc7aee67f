/*
 * Shows a Discover bucket as a title over a horizontal carousel of item cards. setDiscoverRow
 * stores the row, labels the adapter with the bucket's display type and sets the title. It then
 * calls refreshContent, which copies the bucket's items into the adapter. The three consumer
 * setters pass card and heart taps through to the adapter, where the cards read them.
 */
package app.discover

import adapter.ItemSelectionListener
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rows.DiscoverRow
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.DiscoverItem
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import items.SubItemAdapter

/** A bucket row: the bucket's title over a sideways list of its items' cards. */
class DiscoverBucketView(context: Context) : DiscoverRowView(context, R.layout.discover_bucket_view) {

    val carouselAdapter = SubItemAdapter()
    var verticalPosition = 0
    /**
     * This runs during construction, after DiscoverRowView's init has inflated the layout, so
     * bucketList already exists.
     */
    private val list = requireViewById<RecyclerView>(R.id.bucketList).also {
        it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        it.adapter = carouselAdapter
    }

    override fun setDiscoverRow(row: DiscoverRow) {
        super.setDiscoverRow(row)
        // A row of any other type gives null here. That clears the label and title and, through
        // refreshContent, empties the list.
        val bucket = row as? DiscoverBucket
        carouselAdapter.label = bucket?.displayType
        requireViewById<TextView>(R.id.bucketTitle).apply {
            text = bucket?.let { titleOf(it) }
            // INVISIBLE keeps the title's space, so the row's height stays the same when there is
            // no bucket.
            visibility = if (bucket == null) View.INVISIBLE else View.VISIBLE
        }
        refreshContent()
    }

    /** Shows the row's items as they are now: the bucket's list may have been replaced or changed. */
    fun refreshContent() {
        // The list is cleared before adding, so repeated calls never duplicate cards. It reads
        // item, which super.setDiscoverRow sets, so it must run after that call.
        carouselAdapter.items.clear()
        (item as? DiscoverBucket)?.items?.let { carouselAdapter.items.addAll(it) }
        carouselAdapter.notifyDataSetChanged()
    }

    /**
     * The three known types map to localized titles; any other type shows its raw text. For
     * example, "NEARBY" gives the discover_bucket_nearby string, while "DEALS" shows "DEALS".
     */
    private fun titleOf(bucket: DiscoverBucket) = when (bucket.displayType) {
        "FAVORITES" -> context.getString(R.string.discover_bucket_favorites)
        "NEARBY" -> context.getString(R.string.discover_bucket_nearby)
        "RECOMMENDATIONS" -> context.getString(R.string.discover_bucket_recommendations)
        else -> bucket.displayType
    }

    /**
     * Sharing one pool across rows lets card views be reused between carousels.
     */
    fun setViewPool(pool: RecyclerView.RecycledViewPool) = list.setRecycledViewPool(pool)

    fun setItemConsumer(consumer: ItemSelectionListener<BaseDiscoverView, SubItemAdapter>?) {
        carouselAdapter.itemConsumer = consumer
    }

    fun setFavoriteClickConsumer(consumer: Consumer<in DiscoverItem>?) {
        carouselAdapter.favoriteClickConsumer = consumer
    }

    fun setFavoriteAdapterConsumer(consumer: Consumer<SubItemAdapter>?) {
        carouselAdapter.favoriteAdapterConsumer = consumer
    }
}
