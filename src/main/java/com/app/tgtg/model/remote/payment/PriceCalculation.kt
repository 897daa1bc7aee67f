package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Serializable

/** The price of an item bought in a given quantity. */
@Serializable
data class PriceCalculation(
    val quantity: Int = 0,
    val priceExcludingTaxes: Price? = null,
    val priceIncludingTaxes: Price? = null,
    val salesTaxes: List<SalesTax>? = null,
)
