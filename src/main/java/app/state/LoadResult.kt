package app.state

/** Why a list shows no rows but a message. */
sealed class LoadResult {
    /** The location is still being looked up. */
    object Loading : LoadResult()

    /** No location is chosen to search around. */
    object NoLocation : LoadResult()

    /** The load failed; [action] is what trying again does. */
    class Retry(val action: () -> Unit) : LoadResult()
}
