/*
 * Asks to delete a saved card identified by provider and card identifier.
 */
package com.app.tgtg.model.remote.payment.request

import kotlinx.serialization.Serializable

@Serializable
data class DeleteCardRequest(
    val paymentProvider: String,
    val cardIdentifier: String?,
    val userId: String?,
)
