package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The app's own helper: opens a link outside the app.
 */
public final class ExternalLinks {
    private ExternalLinks() {
    }

    /** Hands the url to whichever app views it, such as the browser. */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Crashlytics' log (not served): d writes a debug line, w a warning. */
    public static final Log crashlyticsLog = new Log();

    public static final class Log {
        public void d(String message) {
            android.util.Log.d("FirebaseCrashlytics", message);
        }

        public void w(String message) {
            android.util.Log.w("FirebaseCrashlytics", message);
        }
    }
}
