/*
 * Payment methods answer; the list is null when the JSON omits it.
 */
package com.app.tgtg.model.remote.payment.response

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodsReponse(
    val paymentMethods: List<PaymentMethods>? = null,
)
