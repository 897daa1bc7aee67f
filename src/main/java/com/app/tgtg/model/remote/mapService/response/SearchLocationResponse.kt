package com.app.tgtg.model.remote.mapService.response

import com.app.tgtg.model.remote.mapService.Locations
import kotlinx.serialization.Serializable

/** The places that match a location search. */
@Serializable
data class SearchLocationResponse(val locations: List<Locations> = emptyList())
