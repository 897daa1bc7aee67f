package com.app.tgtg.model.remote.privacy

import kotlinx.serialization.Serializable

/** Asks for the user's data, sent to this e-mail address. */
@Serializable
class ExportUserRequest(val email: String? = null)
