/*
 * Store names for the voucher filter; null when the JSON omits them.
 */
package com.app.tgtg.model.remote.voucher.response

import kotlinx.serialization.Serializable

@Serializable
data class VoucherFilterResponse(
    val storeNames: List<String>? = null,
)
