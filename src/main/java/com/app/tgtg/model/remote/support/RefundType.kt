/*
 * Refund choice: decline the refund or return it to the original payment.
 */
package com.app.tgtg.model.remote.support

import kotlinx.serialization.Serializable

@Serializable
enum class RefundType {
    REFUSE_REFUND,
    ORIGINAL_PAYMENT,
}
