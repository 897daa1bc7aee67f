// Stand-in under the shrunk name the code uses for Firebase Crashlytics' AnalyticsEventLogger
// (Crashlytics is not served): logEvent is b.
package zg;

import android.os.Bundle;

public interface a {
    void b(String name, Bundle params);
}
