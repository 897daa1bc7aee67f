package flow

import collectors.NoOpCollector

/**
 * Collects this flow and drops every value it emits.
 */
suspend fun Flow<*>.launchInCollector() {
    // Suspends until the upstream completes, discarding every emitted value.
    collect(NoOpCollector)
}
