/*
 * Payment creation body wrapping the authorization obtained from the provider.
 */
package com.app.tgtg.model.remote.order.request

import com.app.tgtg.model.remote.order.Authorization
import kotlinx.serialization.Serializable

@Serializable
data class CreatePaymentRequest(
    val authorization: Authorization,
)
