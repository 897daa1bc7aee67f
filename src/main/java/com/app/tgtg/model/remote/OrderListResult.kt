/*
 * A list of decoded orders; orderList is null when absent.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class OrderListResult(
    val orderList: List<Order>? = null,
)
