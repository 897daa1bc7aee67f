package ul

import java.util.NoSuchElementException

/**
 * An iterator over an array.
 */
class a<T>(@JvmField val a: Array<T>) : Iterator<T> {
    @JvmField
    var b = 0

    override fun hasNext(): Boolean {
        return b < a.size
    }

    override fun next(): T {
        try {
            // The index is advanced before the read fails, so it is stepped back to leave b equal
            // to the size after an exhausted call.
            return a[b++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            b--
            throw NoSuchElementException(e.message)
        }
    }
}
