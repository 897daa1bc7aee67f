/*
 * Shows a bucket as a horizontal list of its stores rather than its items. setDiscoverRow maps
 * each item to its store and keeps the first store of each store_id, so three items from two
 * stores give two cards. Store taps go to the consumer set through setItemConsumer.
 */
package app.discover

import adapter.ItemSelectionListener
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rows.DiscoverRow
import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.StoreInformation
import items.SubItemAdapter

/** A row of store cards: the stores of the bucket's items, each once. */
class SupermarketBucketView(context: Context) : DiscoverRowView(context, R.layout.discover_supermarket_bucket_view) {

    private val storeAdapter = SubItemAdapter()
    private val list = requireViewById<RecyclerView>(R.id.bucketList).also {
        it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        it.adapter = storeAdapter
    }

    override fun setDiscoverRow(row: DiscoverRow) {
        super.setDiscoverRow(row)
        storeAdapter.label = (row as? DiscoverBucket)?.displayType
        // Clearing first means a recycled row shows only the new bucket's stores. A row that is
        // not a bucket leaves the list empty.
        storeAdapter.items.clear()
        (row as? DiscoverBucket)?.items?.map { it.store }?.distinctBy { it.store_id }?.let { storeAdapter.items.addAll(it) }
        storeAdapter.notifyDataSetChanged()
    }

    /**
     * A shared pool lets store cards be reused across rows.
     */
    fun setViewPool(pool: RecyclerView.RecycledViewPool) = list.setRecycledViewPool(pool)

    fun setItemConsumer(consumer: ItemSelectionListener<StoreInformation, SubItemAdapter>?) {
        storeAdapter.storeConsumer = consumer
    }
}
