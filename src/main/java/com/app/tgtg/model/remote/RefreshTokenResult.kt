/*
 * Access and refresh tokens plus access lifetime in seconds, all nullable.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenResult(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val accessTokenTtlSeconds: Long? = null,
)
