/*
 * Operator pair that lets implementations back properties declared with by.
 */
package delegates

import kotlin.reflect.KProperty

interface PropertyAccessor<T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
