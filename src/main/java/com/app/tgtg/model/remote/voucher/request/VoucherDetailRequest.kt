/*
 * Voucher detail request body carrying only the user id.
 */
package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.Serializable

@Serializable
data class VoucherDetailRequest(
    val userId: String?,
)
