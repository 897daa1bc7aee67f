package com.app.tgtg.model.remote.support.request

import com.app.tgtg.model.remote.support.SupportReason
import com.app.tgtg.model.remote.support.SupportTopic
import kotlinx.serialization.Serializable

/**
 * A consumer's support ticket; fileIds are the ids the picture upload answered with.
 */
@Serializable
data class ConsumerSupportRequest(
    var subject: String? = null,
    val topic: SupportTopic? = null,
    val reason: SupportReason? = null,
    val message: String? = null,
    val orderId: String? = null,
    val fileIds: List<String>? = null,
)
