package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Serializable

/** One tax line of an order or price calculation. */
@Serializable
data class SalesTax(
    val taxDescription: String? = null,
    val taxAmount: Price? = null,
)
