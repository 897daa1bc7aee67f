/*
 * Tokens and startup data from a login; a missing startupData decodes as an empty StartupData.
 */
package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val accessTokenTtlSeconds: Long? = null,
    val userCount: Long? = null,
    val startupData: StartupData = StartupData(),
)
