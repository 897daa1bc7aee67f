package com.app.tgtg.model.remote.support.request

import kotlinx.serialization.Serializable

@Serializable
data class BusinessSupportRequest(
    var subject: String? = null,
)
