// Stand-in for one of the Braze SDK's internal start-up steps under its shrunk name (the SDK is not
// served): what app.obnedor.callbacks.ViewActionRunnable kind 0 runs; the stand-in keeps nothing to
// set up.
package bo.app;

import android.content.Context;

public final class u {
    public static void a(Context context) {
    }
}
