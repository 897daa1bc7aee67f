/*
 * Holds a store's pickup address, free-text information and coordinates, each nullable.
 */
package com.app.tgtg.model.remote.item

import kotlinx.serialization.Serializable

@Serializable
data class StoreLocation(
    val address: Address? = null,
    val information: String? = null,
    val latLngInfo: LatLngInfo? = null,
)
