/*
 * Request body carrying one required token string.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class PushToken(
    val token: String,
)
