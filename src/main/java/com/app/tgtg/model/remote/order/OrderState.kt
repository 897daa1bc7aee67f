package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/**
 * Stored by name in the `orders` table; the active-orders query matches 'ACTIVE'.
 */
@Serializable
enum class OrderState {
    ACTIVE,
    REDEEMED,
    REFUNDED_OR_CANCELLED,
    UNREDEEMED,
    NOT_COLLECTED,
}
