package collectors

import flow.FlowCollector

/**
 * Drops every value it receives.
 */
object NoOpCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
