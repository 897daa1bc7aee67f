/*
 * Status of a saved card, either active or expired.
 */
package com.app.tgtg.model.remote.payment

import kotlinx.serialization.Serializable

@Serializable
enum class CardStatus {
    ACTIVE,
    EXPIRED,
}
