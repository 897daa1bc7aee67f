package flow

/**
 * Receives the values emitted by a [Flow].
 */
public interface FlowCollector<in T> {

    /**
     * Receives one value emitted by the upstream.
     */
    public suspend fun emit(value: T)
}
