/*
 * Item list answer; a missing items field decodes as an empty list.
 */
package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

@Serializable
data class ListItemResponse(
    val items: List<Item> = emptyList(),
)
