package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Serializable

/**
 * An amount in minor units: minorUnits 450 with decimals 2 is 4.50 in currency.
 */
@Serializable
data class Price(
    val currency: String? = null,
    val decimals: Int = 0,
    val minorUnits: Int = 0,
)
