// Stand-in under the shrunk name the code uses for Play Core's AppUpdateManager (not served): the app
// store is out of reach, so an update is available only when a test sets `availableVersionCode` above
// the installed version's; the update flow opens the store's page of the app for a result.
package rf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.tasks.Tasks;

import je.g_2;

public final class b_2 {
    /** The version code of the newest version in the store; 0 when the store offers none. */
    public static long availableVersionCode;

    private final Context context;

    public b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** getAppUpdateInfo */
    public g_2<a> getAppUpdateInfo() {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        if (availableVersionCode <= installed) {
            return new g_2<>(Tasks.forResult(new a(1, 0, null)));
        }
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return new g_2<>(Tasks.forResult(new a(2, 0, PendingIntent.getActivity(context, 0, store, PendingIntent.FLAG_IMMUTABLE))));
    }

    /** registerListener: nothing is ever downloaded or installed here, so a listener is never told anything. */
    public void a(Object listener) {
    }

    /** startUpdateFlowForResult: false when the info offers no update of this type. */
    public boolean d(a info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent intent = info.a(c_2.c(type));
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
