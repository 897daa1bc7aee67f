/*
 * Lets for loops walk an IndexedCollection by index, from 0 up to size().
 */
package app.util

inline operator fun <T> IndexedCollection<T>.iterator(): Iterator<T> {
return object: Iterator<T> {
        var index = 0

        override fun hasNext(): Boolean = index < this@iterator.size()
        override fun next(): T = this@iterator.get(index++)
    }
}
