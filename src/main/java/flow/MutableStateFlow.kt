/*
 * A state flow whose current value can be set and which also accepts emitted values.
 */
package flow

public interface MutableStateFlow<T : Any?> : StateFlow<T>, ValueFlowCollector<T> {
    public override var value:T
}
