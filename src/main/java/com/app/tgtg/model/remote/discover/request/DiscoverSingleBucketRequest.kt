/*
 * Body asking for one bucket page, by display type, near a location within a radius.
 */
package com.app.tgtg.model.remote.discover.request

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

@Serializable
data class DiscoverSingleBucketRequest(
    val location: LatLngInfo?,
    val radius: Double,
    val userId: String?,
    val paging: SingleBucketPaging,
    val bucket: SingleBucketType,
)
