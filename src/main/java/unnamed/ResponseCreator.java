/*
 * Rebuilds a zal object from a Parcel. It reads a header giving the end position, then walks
 * tagged fields up to that end. Field 1 holds an int, field 2 a typed list of zak and field 3 a
 * string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zak;
import com.google.android.gms.common.server.response.zal;

import java.util.ArrayList;

public final class ResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String name = null;
        ArrayList entries = null;

        int value = 0;
        // Fields may arrive in any order. Absent ones keep their defaults of 0 and null, and
        // unknown IDs are skipped so the walk can continue.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    value = ParcelReader.readSizedInt(parcel, header);
                    break;
                case 2:
                    entries = ParcelReader.readTypedArrayList(parcel, header, zak.CREATOR);
                    break;
                case 3:
                    name = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }

        // After the loop, the read position is checked against the end taken from the header.
        ParcelReader.enforceSizeEnd(parcel, end);
        return new zal(value, entries, name);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zal[size];
    }
}
