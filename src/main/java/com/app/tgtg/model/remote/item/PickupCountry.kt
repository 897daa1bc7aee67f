/*
 * A pickup country's ISO code and name, both optional.
 */
package com.app.tgtg.model.remote.item

import kotlinx.serialization.Serializable

@Serializable
data class PickupCountry(
    val isoCode: String? = null,
    val countryName: String? = null,
)
