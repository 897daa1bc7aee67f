package com.app.tgtg.model.remote.order.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The backend's answer on a payment: its id and state (AUTHORIZED, CAPTURED, FAILED, PENDING ...);
 * a pending payment may name the provider's action (a redirect) that goes on outside the app.
 */
@Serializable
class PaymentResponse(val paymentId: String? = null, val state: String? = null, val action: JsonObject? = null)
