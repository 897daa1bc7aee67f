package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Serializable

/** A row of the checkout's payment option list; a HEADER row has no payment method. */
@Serializable
data class PaymentMethodWrapper(
    val paymentMethods: PaymentMethods?,
    val type: ListOptionType,
) {
    /** The row's view type: the ordinal of its kind, so a HEADER row is 1. */
    val itemType: Int get() = type.ordinal
}
