package com.app.tgtg.model.remote.mapService.request

import kotlinx.serialization.Serializable

/** What the user typed into the location search. */
@Serializable
data class LocationRequest(val query: String)
