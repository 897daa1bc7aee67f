package app.item

import com.app.tgtg.model.remote.item.response.Item
import util.PickupTimeFormatter

/** When an item can be collected, seen from now. */
object ItemTiming {
    /** Whether the item's pickup is today, not on a later day. */
    fun isCurrent(item: Item) = item.pickupInterval.intervalStart?.let { PickupTimeFormatter.isToday(it) } ?: true
}
