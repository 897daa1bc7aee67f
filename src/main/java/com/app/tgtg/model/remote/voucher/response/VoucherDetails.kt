/*
 * Details of an added voucher; only its id is kept.
 */
package com.app.tgtg.model.remote.voucher.response

import kotlinx.serialization.Serializable

@Serializable
data class VoucherDetails(
    val id: String? = null,
)
