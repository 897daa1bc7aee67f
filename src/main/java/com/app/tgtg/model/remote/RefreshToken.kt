package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/**
 * Body of the token refresh call, filled builder style: RefreshToken().setToken(token).
 */
@Serializable
class RefreshToken {
    var token: String? = null
        private set

    fun setToken(token: String): RefreshToken {
        this.token = token
        return this
    }
}
