/*
 * ListItemRequest is the body of the item list call. It can be built directly or through Builder,
 * whose fields start at the same defaults as the constructor. Because hiddenOnly has no builder
 * setter, a request that asks only for hidden stores must be made with the constructor.
 */
package com.app.tgtg.model.remote.item.requests

import com.app.tgtg.model.local.StoreFilter
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.Serializable

@Serializable
data class ListItemRequest(
    val filter: StoreFilter? = null,
    val userId: String? = null,
    val location: LatLngInfo? = null,
    val pageSize: Int = 0,
    val radius: Double = 0.0,
    val withStockOnly: Boolean = false,
    /** Only the items of the stores the user unlocked (their hidden stores). */
    val hiddenOnly: Boolean = false,
) {
    /**
     * Builder keeps its own mutable copies of the fields. Each setter returns the builder, so
     * calls can be chained in any order.
     */
    class Builder {
        private var filter: StoreFilter? = null
        private var userId: String? = null
        private var location: LatLngInfo? = null
        private var pageSize = 0
        private var radius = 0.0
        private var withStockOnly = false

        fun setFilter(filter: StoreFilter?) = apply { this.filter = filter }

        fun setUserId(userId: String) = apply { this.userId = userId }

        fun setLocation(location: LatLngInfo) = apply { this.location = location }

        fun setPageSize(pageSize: Int) = apply { this.pageSize = pageSize }

        fun setRadius(radius: Double) = apply { this.radius = radius }

        fun setWithStockOnly(withStockOnly: Boolean) = apply { this.withStockOnly = withStockOnly }

        /**
         * Arguments are passed by position, so reordering the constructor parameters would send
         * values to the wrong fields. hiddenOnly is not passed, so a built request always has it
         * false.
         */
        fun build() = ListItemRequest(filter, userId, location, pageSize, radius, withStockOnly)
    }
}
