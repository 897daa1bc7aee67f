package flow

/**
 * A stream of values that are delivered to a [FlowCollector] when the stream is collected.
 */
public  interface Flow<out T> {

    /**
     * Delivers the values of this stream to [collector].
     */
    public abstract suspend fun collect(collector: FlowCollector<T>)
}
