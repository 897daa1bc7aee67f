/*
 * Batch of tracking events sent together, with an optional user id.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

@Serializable
data class TrackingEventsRequest(
    val userId: String?,
    val events: List<TrackingEventRequest>,
)
