package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The app's own helper, kept under this package name: opens a link outside the app.
 */
public final class n0_2 {
    private n0_2() {
    }

    /** Hands the url to whichever app views it, such as the browser. */
    public static void i(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Crashlytics' log (not served): b writes a debug line, m a warning. */
    public static final Log c = new Log();

    public static final class Log {
        public void b(String message) {
            android.util.Log.d("FirebaseCrashlytics", message);
        }

        public void m(String message) {
            android.util.Log.w("FirebaseCrashlytics", message);
        }
    }
}
