package com.app.tgtg.model.remote.mapService.request

import kotlinx.serialization.Serializable

@Serializable
class LocationRequest
