package com.app.tgtg.model.remote.support

import com.app.tgtg.R
import kotlinx.serialization.Serializable

/**
 * Why a consumer contacts support: the order help desk's questions. Serialized by constant name.
 */
@Serializable
enum class SupportReason(private val titleRes: Int) {
    COLLECTION(R.string.helpdesk_reason_collection),
    CANCEL_ORDER(R.string.helpdesk_reason_cancel_order),
    REFUND(R.string.helpdesk_reason_refund),
    PAYMENT(R.string.helpdesk_reason_payment),
    STORE_CLOSED(R.string.helpdesk_reason_store_closed),
    FOOD_QUALITY(R.string.helpdesk_reason_food_quality),
    OTHER(R.string.helpdesk_reason_other);

    /** The reason's title, a string resource. */
    fun get(): Int = titleRes
}
