// Stand-in for the size check that play-services-basement's SafeParcelReader keeps private, which
// app/analytics/MeasurementConfigCreator calls: a field of a fixed size must have that size.
package app.analytics;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class ParcelSizes {
    private ParcelSizes() {
    }

    static void w(Parcel parcel, int header, int size, int required) {
        if (size != required) {
            throw new SafeParcelReader.ParseException("Expected size " + required + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }
}
