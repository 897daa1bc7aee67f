package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

/** ItemInformation.averageOverallRating. */
@Serializable
data class AverageOverallRating(
    val rating: Double = 0.0,
)
