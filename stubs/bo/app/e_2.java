// Stand-in for one of the Braze SDK's internal classes under its shrunk name (the SDK is not served):
// a static hand-off of a list that app.obnedor.callbacks.TaskRunnable kind 0 calls. Nothing in the
// app makes one or posts that kind, so the stand-in takes the list and does nothing with it.
package bo.app;

import java.util.List;

public final class e_2 {
    public static void a(e_2 target, List<?> list) {
    }
}
