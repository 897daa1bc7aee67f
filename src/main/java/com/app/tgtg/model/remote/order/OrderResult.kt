package com.app.tgtg.model.remote.order

import com.app.tgtg.model.remote.Order
import kotlinx.serialization.Serializable

/** The answer to a request for one order. */
@Serializable
class OrderResult(val order: Order)
