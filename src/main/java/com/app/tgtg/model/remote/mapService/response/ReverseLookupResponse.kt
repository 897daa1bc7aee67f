package com.app.tgtg.model.remote.mapService.response

import kotlinx.serialization.Serializable

/** The name of the looked-up location. */
@Serializable
data class ReverseLookupResponse(
    val name: String? = null,
)
