package com.app.tgtg.model.remote.hiddenstores.response

import kotlinx.serialization.Serializable

/** state is "OK" or "ALREADY_UNLOCKED" when the store is unlocked. */
@Serializable
data class UnlockHiddenStoreResponse(
    val state: String? = null,
)
