/*
 * Wraps a flow so that each upstream value first goes through transform and is then emitted
 * unchanged downstream.
 */
package flow

public class MappedFlow<T>(
    val flow: Flow<T>,
    val transform: suspend (T) -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(OnEachCollector(collector))
    }

    inner class OnEachCollector(private val collector: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            transform(value)
            collector.emit(value)
        }
    }
}
