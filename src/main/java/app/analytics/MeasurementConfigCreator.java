/*
 * Rebuilds a zzp from a parcel in the SafeParcelable layout. The object header gives the end
 * position, and each field header is then read and dispatched on its id until that end. Ids with
 * no case here, such as 1, 17 and 20, are skipped by size. Fields absent from the parcel keep the
 * defaults declared before the loop. ensureAtEnd checks the final position, and the values go
 * positionally to the zzp constructor.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;

public final class MeasurementConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position just past this object's data; the loop below reads up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field8 = null;
        String field12 = null;
        String field19 = null;
        Boolean field21 = null;
        ArrayList<String> field23 = null;
        String field24 = null;
        long field6 = 0;
        long field7 = 0;
        long field13 = 0;
        long field14 = 0;
        long field22 = 0;
        // Unlike the other strings, field25 defaults to an empty string, so a parcel without it
        // yields "" rather than null.
        String field25 = "";
        long field11 = -2147483648L;
        int field15 = 0;
        // field9 and field16 default to true and field11 to -2147483648, so a parcel that omits
        // them does not read as false or zero.
        boolean field9 = true;
        boolean field10 = false;
        boolean field16 = true;
        boolean field18 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which hold the field id; the whole
            // header int is still passed to each reader.
            switch ((char) readInt) {
                case 2:
                    field2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    field6 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 7:
                    field7 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    field9 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    field10 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 11:
                    field11 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 13:
                    field13 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 14:
                    field14 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 15:
                    field15 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 16:
                    field16 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 18:
                    field18 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 19:
                    field19 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 21:
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    // A zero-size field gives a null Boolean, kept distinct from false.
                    if (size == 0) {
                        field21 = null;
                        break;
                    } else {
                        ParcelSizes.w(parcel, readInt, size, 4);
                        boolean value = true;
                        // Any nonzero int reads as true; zero reads as false.
                        if (parcel.readInt() == 0) {
                            value = false;
                        }
                        field21 = Boolean.valueOf(value);
                        break;
                    }
                case 22:
                    field22 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 23:
                    field23 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 24:
                    field24 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 25:
                    field25 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped by their declared size, so later fields are still
                    // read from the right position.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the reads did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are positional and many share a type, so reordering them would still compile
        // but swap values.
        return new zzp(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25);
    }

    @Override
    public final Object[] newArray(int size) {
        // Part of the Parcelable.Creator contract: returns a zzp array of the requested length.
        return new zzp[size];
    }
}
