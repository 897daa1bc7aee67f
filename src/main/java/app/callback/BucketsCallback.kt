package app.callback

/** Told, once the discover buckets have loaded, whether a favourite has bags available. */
interface BucketsCallback {
    fun onBucketsLoaded(hasAvailable: Boolean)
}
