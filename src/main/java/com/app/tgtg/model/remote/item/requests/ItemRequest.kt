/*
 * ItemRequest is a plain mutable class, not a data class, so it has no copy or value equality. The
 * private setters mean only the chaining set methods change its fields.
 */
package com.app.tgtg.model.remote.item.requests

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

/**
 * Body of the single item call, filled builder style: ItemRequest().setUserId(id).setOrigin(location).
 */
@Serializable
class ItemRequest {
    var userId: String? = null
        private set
    var origin: LatLngInfo? = null
        private set

    fun setUserId(userId: String): ItemRequest {
        this.userId = userId
        return this
    }

    fun setOrigin(origin: LatLngInfo?): ItemRequest {
        this.origin = origin
        return this
    }
}
