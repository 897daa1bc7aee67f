/*
 * Holds the application context, a user id and app identity settings. When a config is given, its
 * fields are copied over; otherwise only the context and userId are set, and enabled keeps its
 * default of true.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzcl;

import java.util.Objects;

public final class AppMetadata {
    public final Context appContext;
    public final Long userId;
    public boolean enabled = true;
    public zzcl config;
    public String gmpAppId;
    public String appInstanceId;
    public String appVersion;
    public long firstOpenTimestamp;
    public String firebaseInstanceId;
    public Boolean dataCollectionDefaultEnabled;

    public AppMetadata(Context context, zzcl config, Long userId) {
        Context applicationContext = context.getApplicationContext();
        // The application context is stored rather than the caller's; a null one throws
        // NullPointerException with the message null reference.
        Objects.requireNonNull(applicationContext, "null reference");
        this.appContext = applicationContext;
        this.userId = userId;
        if (config != null) {
            this.config = config;
            this.gmpAppId = config.f;
            this.appInstanceId = config.e;
            this.appVersion = config.d;
            this.enabled = config.c;
            this.firstOpenTimestamp = config.b;
            this.firebaseInstanceId = config.h;
            Bundle bundle = config.g;
            // dataCollectionDefaultEnabled stays null without a bundle; with one, a missing key
            // reads as true.
            if (bundle != null) {
                this.dataCollectionDefaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
