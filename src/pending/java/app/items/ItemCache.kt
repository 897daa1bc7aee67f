// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.items

class ItemCache {
    companion object {
        @JvmField
        var instance: ItemCache? = null
    }
}
