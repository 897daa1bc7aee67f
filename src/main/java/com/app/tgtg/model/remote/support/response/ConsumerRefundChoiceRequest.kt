/*
 * Sends the refund choice, tied to the refunding id that ConsumerSupportResponse returns.
 */
package com.app.tgtg.model.remote.support.response

import com.app.tgtg.model.remote.support.RefundType
import kotlinx.serialization.Serializable

@Serializable
data class ConsumerRefundChoiceRequest(
    val refundingUuid: String?,
    val type: RefundType,
)
