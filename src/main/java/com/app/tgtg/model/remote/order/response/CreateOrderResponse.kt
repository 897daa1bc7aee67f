/*
 * Answer to order creation: an outcome state and the created order, both null when the JSON omits
 * them.
 */
package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.Order
import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderResponse(
    val state: CreateOrderState? = null,
    val order: Order? = null,
) {
    @Serializable
    enum class CreateOrderState {
        SUCCESS,
        SOLD_OUT,
    }
}
