package discoversheet

/**
 * The Discover sheet's loader. No screen has that sheet, so a reload has nothing to load.
 */
class DiscoverLoader {
    companion object {
        @JvmStatic
        fun reload(loader: DiscoverLoader) {}
    }
}
