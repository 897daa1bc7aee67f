package com.app.tgtg.model.remote.support

import com.app.tgtg.R
import kotlinx.serialization.Serializable

/**
 * Why a business contacts support. Serialized by constant name.
 */
@Serializable
enum class BusinessSupportReason(private val titleRes: Int) {
    JOIN(R.string.business_support_reason_join),
    MY_STORE(R.string.business_support_reason_my_store),
    OTHER(R.string.business_support_reason_other);

    /** The reason's title, a string resource. */
    fun get(): Int = titleRes
}
