package app.util

/**
 * A collection read by position, walked by [iterator].
 */
interface IndexedCollection<T> {
    fun size(): Int

    operator fun get(index: Int): T
}
