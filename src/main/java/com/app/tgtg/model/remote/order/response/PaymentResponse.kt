package com.app.tgtg.model.remote.order.response

import kotlinx.serialization.Serializable

/** The backend's answer on a payment: its id and state (AUTHORIZED, CAPTURED, FAILED ...). */
@Serializable
class PaymentResponse(val paymentId: String? = null, val state: String? = null)
