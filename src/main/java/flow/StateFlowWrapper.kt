/*
 * Passes collection and reads of the current value straight to upstream; the job argument is
 * accepted but not kept.
 */
package flow

import coroutine.PaymentJob

class StateFlowWrapper<T>(
    val upstream: StateFlow<T>,
    @Suppress("UNUSED_PARAMETER") job: PaymentJob,
) : StateFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(collector)
    }

    override val value: T
        get() = upstream.value
}
