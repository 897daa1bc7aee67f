/*
 * Has no fields, so it serializes to an empty JSON object.
 */
package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

@Serializable
class OrderConfirmedEmailRequest
