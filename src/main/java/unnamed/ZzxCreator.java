/*
 * Parcelable creator that rebuilds a zzx from a parcel: it reads a header giving the end position,
 * scans fields up to that point, keeps the int from field id 1, skips every other field, checks
 * the end, and passes the int to the zzx constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zzx;

public final class ZzxCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Stays 0 if field 1 never appears; if it appears twice, the last value wins.
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readInt(parcel);
            if (ParcelReader.getFieldId(header) != 1) {
                ParcelReader.skipField(parcel, header);
                continue;
            }
            value = ParcelReader.readSizedInt(parcel, header);
        }
        ParcelReader.enforceSizeEnd(parcel, end);
        return new zzx(value);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array's slots start out null.
        return new zzx[size];
    }
}
