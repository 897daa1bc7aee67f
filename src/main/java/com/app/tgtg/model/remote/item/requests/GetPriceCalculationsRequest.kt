/*
 * Price calculation request body; both fields lack defaults, so neither may be omitted.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.Serializable

@Serializable
data class GetPriceCalculationsRequest(
    val refresh: Boolean,
    val userId: String,
)
