/*
 * Order creation body: how many units of the item to reserve.
 */
package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderRequest(
    val itemsQuantity: Int,
)
