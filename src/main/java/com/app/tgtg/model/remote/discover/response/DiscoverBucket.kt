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
    /** An empty recommendations bucket shows as the "no results" row, whose card edits the preferences. */
    override fun getLayoutFile() = when {
        bucketType == "SUPERMARKET" -> R.layout.discover_supermarket_bucket_view
        bucketType == "DONATION" -> R.layout.discover_donation_view
        displayType == "RECOMMENDATIONS" && items.isNullOrEmpty() -> R.layout.discover_no_recommendation
        else -> R.layout.discover_bucket_view
    }
}
