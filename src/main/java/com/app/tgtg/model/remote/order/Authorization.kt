/*
 * Payment authorization: provider payload plus payment provider and provider names.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
data class Authorization(
    val payload: AuthorizationPayload,
    val paymentProvider: String,
    val provider: String,
)
