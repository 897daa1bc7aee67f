package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Serializable

/** Asks whether the sign-in that authByEmail started has been confirmed from the e-mail. */
@Serializable
data class AuthByRequestPollingIdRequest(
    val email: String,
    val requestPollingId: String,
)
