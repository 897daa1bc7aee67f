/*
 * Order info carrying only the order's lifecycle state, which is null when the JSON omits it.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
data class OrderInfo(
    val state: OrderInfoState? = null,
) {
    /**
     * The possible order states run from RESERVED through CANCELLED.
     */
    @Serializable
    enum class OrderInfoState {
        RESERVED,
        PAID,
        REDEEMED,
        ABORTED,
        USER_ABORTED,
        CANCELLED,
    }
}
