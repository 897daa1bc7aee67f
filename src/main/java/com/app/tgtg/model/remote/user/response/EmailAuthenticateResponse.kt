package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

/** The answer to authByEmail: state WAIT with the id to poll with, or TERMS for a new address. */
@Serializable
data class EmailAuthenticateResponse(
    val state: String? = null,
    val pollingId: String? = null,
)
