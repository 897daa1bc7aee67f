package com.app.tgtg.model.remote.mapService

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

/** One location search result. */
@Serializable
data class Locations(
    val id: String? = null,
    val name: String? = null,
    val latLngInfo: LatLngInfo? = null,
    val address: String? = null,
)
