// Placeholder until the issue that owns it: the plainest form that locationpicker/DelayedActionRunnable compiles against.
package discoversheet

class DiscoverLoader {
    companion object {
        @JvmStatic
        fun reload(loader: DiscoverLoader) {}
    }
}
