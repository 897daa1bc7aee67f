/*
 * Redeems a voucher code, with the user id sent alongside it.
 */
package com.app.tgtg.model.remote.voucher.request

import kotlinx.serialization.Serializable

@Serializable
data class AddVoucherRequest(
    val code: String,
    val userId: String?,
)
