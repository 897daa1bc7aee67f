/*
 * Body that sets or clears the favorite flag on an item.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

@Serializable
data class SetFavoriteRequest(
    val isFavorite: Boolean,
)
