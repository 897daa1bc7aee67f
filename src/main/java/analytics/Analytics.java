package analytics;

/**
 * When the Discover list was last fetched, in milliseconds; 0 asks for a fresh fetch. Dismissing the
 * rating row (TaskRunnable kind 1) and unlocking a hidden store (ResultHandler) reset them; nothing
 * in the tree reads them yet.
 */
public final class Analytics {
    public static long lastFetchTime;
    public static long lastRefresh;

    private Analytics() {
    }
}
