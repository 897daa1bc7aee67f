// Stand-in under the shrunk name the code uses for Play Core's AppUpdateInfo (not served): a is the
// update's availability (1 none, 2 available), b the install status (0 unknown); a(options) is the
// intent that starts an update of the options' type, or null when none is available.
package rf;

import android.app.PendingIntent;

public final class a {
    public final int a;
    public final int b;
    private final PendingIntent updateIntent;

    public a(int availability, int installStatus, PendingIntent updateIntent) {
        this.a = availability;
        this.b = installStatus;
        this.updateIntent = updateIntent;
    }

    public PendingIntent a(c_2 options) {
        return a == 2 ? updateIntent : null;
    }
}
