/*
 * Shows one store, taken from the required "store" extra, with its name, branch and items. Items
 * go into an ItemListAdapter, with available ones sorted ahead of the rest, and the adapter is
 * told how many are available.
 */
package com.app.tgtg.activities.storeview

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ActivityHost
import app.util.DeviceInfo
import app.zenmelix.ItemListAdapter
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation

/** The store screen: the store the "store" extra holds, with all its items. */
class StoreViewActivity : ActivityHost() {
    lateinit var store: StoreInformation

    fun findCachedView(id: Int): android.view.View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.store_view)
        // A missing "store" extra throws here, before anything is shown.
        store = intent.getParcelableExtra("store")!!
        findViewById<TextView>(R.id.storeName).text = store.storeName
        findViewById<TextView>(R.id.branchName).text = store.branch
        val adapter = ItemListAdapter(this)
        // Available items first, as in the preview.
        adapter.items.addAll(store.items.orEmpty().sortedByDescending(DeviceInfo::isAvailable))
        // The sort is stable and puts true before false, so this count is also the index where
        // unavailable items begin. For example, [sold out, available, available] sorts to
        // [available, available, sold out] with availableCount 2.
        adapter.availableCount = adapter.items.count(DeviceInfo::isAvailable)
        findViewById<RecyclerView>(R.id.rvItemList).apply {
            layoutManager = LinearLayoutManager(this@StoreViewActivity)
            this.adapter = adapter
        }
    }
}
