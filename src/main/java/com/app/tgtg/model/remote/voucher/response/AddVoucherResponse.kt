/*
 * Answer to adding a voucher: its outcome state and the voucher's details, each null when the JSON
 * omits it.
 */
package com.app.tgtg.model.remote.voucher.response

import kotlinx.serialization.Serializable

@Serializable
data class AddVoucherResponse(
    val state: AddVoucherState? = null,
    val voucherDetails: VoucherDetails? = null,
) {
    /**
     * OK marks success; each other constant names one reason the code was rejected.
     */
    @Serializable
    enum class AddVoucherState {
        OK,
        NO_SEATS_LEFT,
        NO_ITEMS_LEFT_IN_CAMPAIGN,
        EXPIRED,
        NOT_VALID,
        USER_NOT_ELIGIBLE,
    }
}
