package com.app.tgtg.model.remote.support

import com.app.tgtg.R
import kotlinx.serialization.Serializable

/**
 * The help desk topic a consumer ticket is filed under. Serialized by constant name.
 */
@Serializable
enum class SupportTopic(private val titleRes: Int) {
    MY_ORDER(R.string.helpdesk_topic_my_order),
    MY_ACCOUNT(R.string.helpdesk_topic_my_account),
    OTHER(R.string.helpdesk_topic_other);

    /** The topic's title, a string resource. */
    fun get(): Int = titleRes
}
