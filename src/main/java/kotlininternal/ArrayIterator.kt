package kotlininternal

import java.util.NoSuchElementException

/**
 * An iterator over an array.
 */
class ArrayIterator<T>(@JvmField val array: Array<T>) : Iterator<T> {
    @JvmField
    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            // The index is advanced before the read fails, so it is stepped back to leave index equal
            // to the size after an exhausted call.
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
