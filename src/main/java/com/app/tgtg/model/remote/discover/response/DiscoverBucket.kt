package com.app.tgtg.model.remote.discover.response

import app.rows.DiscoverRow
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverBucket(
    val bucketType: String? = null,
    val displayType: String = "",
    var items: List<Item>? = null,
) : DiscoverRow {
    override fun getLayoutFile() =
        if (bucketType == "SUPERMARKET") R.layout.discover_supermarket_bucket_view else R.layout.discover_bucket_view
}
