package discoversheet

/**
 * Loads the Discover sheet again.
 */
class DiscoverLoader {
    companion object {
        @JvmStatic
        fun reload(loader: DiscoverLoader) {}
    }
}
