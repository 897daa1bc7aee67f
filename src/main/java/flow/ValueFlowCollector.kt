/*
 * A flow that also takes values, either through the suspending emit or through tryEmit.
 */
package flow

public interface ValueFlowCollector<T : Any?> : Flow<T>, FlowCollector<T> {
    public fun tryEmit(value: T): Boolean
}
