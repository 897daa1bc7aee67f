/*
 * Store lookup body: a required user id and an optional location.
 */
package com.app.tgtg.model.remote.store.requests

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

@Serializable
data class StoreRequest(
    val userId: String,
    val location: LatLngInfo?,
)
