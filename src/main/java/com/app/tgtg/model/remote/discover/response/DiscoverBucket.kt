package com.app.tgtg.model.remote.discover.response

import com.app.tgtg.model.remote.item.response.Item
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverBucket(
    val bucketType: String? = null,
    val displayType: String = "",
    var items: List<Item>? = null,
)
