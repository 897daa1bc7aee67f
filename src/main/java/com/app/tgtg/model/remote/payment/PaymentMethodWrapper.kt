package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Serializable

/** A row of the checkout's payment option list; a HEADER row has no payment method. */
@Serializable
data class PaymentMethodWrapper(
    val paymentMethods: PaymentMethods?,
    val type: ListOptionType,
)
