// Stand-in for the Braze SDK's internal geofence registration callbacks under their shrunk name (the
// SDK is not served): the stand-in registers no geofences with Play services, so each answer is only
// logged.
package bo.app;

import android.content.Context;
import android.util.Log;

import java.util.List;

public final class l1_2 {
    private l1_2() {
    }

    /** Geofences registered. */
    public static void a(Context context, List<?> geofences, Void result) {
        Log.d("Braze", "Geofences registered: " + geofences.size());
    }

    /** Geofences removed. */
    public static void b(Context context, List<?> geofences, Void result) {
        Log.d("Braze", "Geofences removed: " + geofences.size());
    }

    /** The geofence manager's request succeeded. */
    public static void a(t1_2 manager, Void result) {
        Log.d("Braze", "Geofence request done");
    }

    /** The geofence manager's request failed. */
    public static void a(t1_2 manager, Exception error) {
        Log.w("Braze", "Geofence request failed", error);
    }
}
