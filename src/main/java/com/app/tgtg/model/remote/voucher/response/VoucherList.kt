/*
 * Vouchers as an array; being a data class, equals compares the array by reference, not by its
 * contents.
 */
package com.app.tgtg.model.remote.voucher.response

import com.app.tgtg.model.remote.voucher.Voucher
import kotlinx.serialization.Serializable

@Serializable
data class VoucherList(
    val vouchers: Array<Voucher>? = null,
)
