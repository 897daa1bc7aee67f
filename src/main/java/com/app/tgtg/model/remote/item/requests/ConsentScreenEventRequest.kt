/*
 * Consent screen event sent with the user's choices on basic and marketing data collection; any
 * field may be null.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

@Serializable
data class ConsentScreenEventRequest(
    val anonymousId: String? = null,
    val eventName: String? = null,
    val sessionId: String? = null,
    val allowBasicDataCollection: Boolean? = null,
    val allowMarketingDataCollection: Boolean? = null,
)
