package app.items

import com.app.tgtg.model.remote.item.response.Item

/**
 * The items kept from the current server; switching servers drops them.
 */
class ItemCache {
    /** Items kept from the current server; dropped when the server changes. */
    var cached: List<Item>? = null

    companion object {
        @JvmField
        var instance: ItemCache? = null
    }
}
