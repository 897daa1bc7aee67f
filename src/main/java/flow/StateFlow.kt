package flow

/**
 * A [Flow] that always holds a current [value].
 */
public interface StateFlow<out T> : Flow<T> {
    public val value: T
}
