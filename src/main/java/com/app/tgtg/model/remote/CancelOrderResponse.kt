package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/** The answer to a cancellation: the refunding whose refund choice is to be sent, when one is due. */
@Serializable
class CancelOrderResponse(val refundingUuid: String? = null)
