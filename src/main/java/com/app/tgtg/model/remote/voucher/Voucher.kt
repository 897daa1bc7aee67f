/*
 * A voucher's id and state, each null when absent.
 */
package com.app.tgtg.model.remote.voucher

import kotlinx.serialization.Serializable

@Serializable
data class Voucher(
    val state: VoucherState? = null,
    val id: String? = null,
)
