/*
 * Saves a deep link built from a path and bundle, with the wall-clock time it was saved. It later
 * reports whether a time exists and whether it is past the configured expiry. Recording runs on
 * the worker thread and does nothing while the runtime is blocked.
 */
package app.analytics;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

public final class DeepLinkRecorder {
    public final AnalyticsRuntime runtime;

    public DeepLinkRecorder(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }

    public final void recordDeepLink(String path, Bundle bundle) {
        String defaultPath = "auto";
        this.runtime.scheduler().checkOnWorkerThread();
        if (!this.runtime.isBlocked()) {
            String deepLink = null;
            // An empty bundle leaves deepLink null, so nothing is written and any earlier link and
            // time stay. Example: path "" with {a: "1"} builds "auto?a=1".
            if (!bundle.isEmpty()) {
                if (true == path.isEmpty()) {
                    path = defaultPath;
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                deepLink = builder.build().toString();
            }
            if (!TextUtils.isEmpty(deepLink)) {
                this.runtime.preferences().deepLink.set(deepLink);
                LongPreference timestamp = this.runtime.preferences().deepLinkTimestamp;
                // The clock must be a DefaultClock or the cast throws, but the time itself comes
                // from System.currentTimeMillis.
                Objects.requireNonNull((DefaultClock) this.runtime.clock);
                timestamp.set(System.currentTimeMillis());
            }
        }
    }

    public final boolean hasRecordedTime() {
        // Only a positive stored time counts as recorded.
        return this.runtime.preferences().deepLinkTimestamp.get() > 0;
    }

    public final boolean isRecordingExpired() {
        if (!hasRecordedTime()) {
            return false;
        }
        Objects.requireNonNull((DefaultClock) this.runtime.clock);
        // Expired only when the elapsed milliseconds strictly exceed the configured expiry.
        return System.currentTimeMillis() - this.runtime.preferences().deepLinkTimestamp.get() > this.runtime.config.getLong(null, ConfigKeys.DEEP_LINK_EXPIRY);
    }
}
