/*
 * Body with a required unlock code and an optional user id.
 */
package com.app.tgtg.model.remote.hiddenstores.request

import kotlinx.serialization.Serializable

@Serializable
data class UnlockHiddenStoreRequest(
    val code: String,
    val userId: String?,
)
