/*
 * A country's ISO code, null when the JSON omits it.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class Country(
    val iso: String? = null,
)
