// Stand-in for the Braze SDK's internal ordering of v2_2 records under its shrunk name (the SDK is
// not served), which app.obnedor.callbacks.SortOrderComparator's kind 0 calls; the stand-in's
// records carry nothing to order by, so all compare equal.
package bo.app;

public final class a6_2 {
    public static int a(v2_2 first, v2_2 second) {
        return 0;
    }
}
