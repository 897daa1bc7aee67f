package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Serializable

/**
 * titleResId and iconResId name the label and badge of a type. Their string and drawable
 * resources are not in res/ yet, so they are 0 for now.
 */
@Serializable
enum class PaymentType(val titleResId: Int, val iconResId: Int) {
    CREDITCARD(0, 0),
    BCMCCARD(0, 0),
    MBWAY(0, 0),
    TRUSTLY(0, 0),
    DOTPAY(0, 0),
    GOOGLEPAY(0, 0),
    VOUCHER(0, 0),
    BLIK(0, 0),
    PAYPAL(0, 0),
}
