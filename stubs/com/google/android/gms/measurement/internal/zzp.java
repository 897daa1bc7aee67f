// Stand-in for the Play services measurement library's parcelable app metadata (zzp, not served),
// which app/analytics/MeasurementConfigCreator rebuilds from a parcel: its values in the order of its
// constructor.
package com.google.android.gms.measurement.internal;

public final class zzp {
    public final Object[] values;

    public zzp(Object... values) {
        this.values = values;
    }
}
