package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/** A collected order's rating: its stars (1 to 5), the ids of the reasons ticked and a comment. */
@Serializable
class OrderRatingItem {
    var overallRating: Int = 0
    val positiveReasons: MutableList<String> = ArrayList()
    var comment: String? = null

    fun setPositiveReasons(reasons: List<String>) {
        positiveReasons.clear()
        positiveReasons += reasons
    }
}
