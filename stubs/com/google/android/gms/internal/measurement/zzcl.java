// Stand-in for the Play services measurement library's initialization parameters (zzcl, not
// served), with the fields app/analytics/AppMetadata reads: b first open time, c whether collection
// is enabled, d app version, e app instance id, f GMP app id, g extra settings, h Firebase instance id.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzcl {
    public long b;
    public boolean c = true;
    public String d;
    public String e;
    public String f;
    public Bundle g;
    public String h;
}
