// Placeholder until the issue that owns it: the plainest form that AppComponent and
// app/customview/ApplyServerAction compile against.
package app.items

import com.app.tgtg.model.remote.item.response.Item

class ItemCache {
    /** Items kept from the current server; dropped when the server changes. */
    var cached: List<Item>? = null

    companion object {
        @JvmField
        var instance: ItemCache? = null
    }
}
