/*
 * Voucher list request body carrying only the user id.
 */
package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.Serializable

@Serializable
data class VoucherListRequest(
    val userId: String?,
)
