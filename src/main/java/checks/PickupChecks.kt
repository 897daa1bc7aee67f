package checks

import com.app.tgtg.model.remote.item.response.Item
import util.PickupTimeFormatter

/** Checks of an item's pickup. */
object PickupChecks {
    /** Whether the pickup has begun; false when it has no start. */
    fun isPastPickup(item: Item) = PickupTimeFormatter.isPast(item.pickupInterval.intervalStart)
}
