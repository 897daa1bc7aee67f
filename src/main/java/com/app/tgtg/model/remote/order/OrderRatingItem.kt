package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
class OrderRatingItem
