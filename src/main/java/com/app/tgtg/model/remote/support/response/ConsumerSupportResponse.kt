/*
 * Answer to a consumer ticket; refundingUuid is null when no refund applies.
 */
package com.app.tgtg.model.remote.support.response

import kotlinx.serialization.Serializable

@Serializable
data class ConsumerSupportResponse(
    val refundingUuid: String? = null,
)
