/*
 * Body naming the store to remove and the user; both are nullable.
 */
package com.app.tgtg.model.remote.hiddenstores.request

import kotlinx.serialization.Serializable

@Serializable
data class RemoveHiddenStoreRequest(
    val storeId: String?,
    val userId: String?,
)
