/*
 * One tracking event; an item id, item list and string payload may each be absent.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

@Serializable
data class TrackingEventRequest(
    val eventName: String,
    val itemId: String? = null,
    val items: List<String>? = null,
    val payload: Map<String, String>? = null,
)
