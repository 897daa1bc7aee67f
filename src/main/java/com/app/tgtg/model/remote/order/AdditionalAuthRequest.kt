/*
 * Additional authorization step: a token plus the provider payload.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalAuthRequest(
    val token: String,
    val payload: AuthorizationPayload,
)
