package delegates

import kotlin.reflect.KProperty

abstract class ObservableProperty<V> constructor(initialValue: V) : PropertyAccessor<Any?, V> {
    var value: V = initialValue

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // The old value is kept for the callback, which fires on every set, even when the value is
        // unchanged.
        val oldValue = this.value
        this.value = value
        onValueChanged(property, oldValue, value)
    }

    /** Called after the value has been replaced, with the previous and the new value. */
    abstract fun onValueChanged(property: KProperty<*>, oldValue: V, newValue: V)
}
