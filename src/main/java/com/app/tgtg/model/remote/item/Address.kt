/*
 * A postal address whose fields are all optional; the country is nested as a PickupCountry under
 * pickupCountry_.
 */
package com.app.tgtg.model.remote.item

import kotlinx.serialization.Serializable

@Serializable
data class Address(
    val streetAddress: String? = null,
    val city: String? = null,
    val pickupCountry_: PickupCountry? = null,
    val county: String? = null,
    val postalCode: String? = null,
    val stateOrProvince: String? = null,
)
