package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.Serializable

/**
 * Asks for one page of the user's past orders; page 0 holds the newest.
 */
@Serializable
class ListOrdersRequest(val page: Int = 0)
