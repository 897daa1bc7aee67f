package app.obnedor.callbacks;

/**
 * Continuations shared by the dispatch classes.
 */
final class SharedCallbacks {
    /** After an intent was handed to the messaging service by binding to it: its result code, 403. */
    static final je.a bindContinuation = task -> 403;

    private SharedCallbacks() {
    }
}
