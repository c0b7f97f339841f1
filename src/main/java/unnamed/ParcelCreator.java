/*
 * Parcelable creator that rebuilds a zzn from a parcel laid out as a header followed by id-tagged
 * fields. It reads field ids 2 and 3 as strings and skips all other ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzn;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // This value is compared against dataPosition below, so it marks where the object's data
        // ends.
        int headerRaw = ParcelReader.readHeader(parcel);
        String clientPlatform = null;
        String secondValue = null;
        while (parcel.dataPosition() < headerRaw) {
            int headerField = ParcelReader.readInt(parcel);
            int fieldId = ParcelReader.getFieldId(headerField);
            // Field 2 fills clientPlatform and field 3 fills secondValue. A repeated id overwrites
            // the earlier value, and an absent id leaves the value null.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    ParcelReader.skipField(parcel, headerField);
                    continue;
                }
                secondValue = ParcelReader.readString(parcel, headerField);
                continue;
            }
            clientPlatform = ParcelReader.readString(parcel, headerField);
        }
        ParcelReader.enforceSizeEnd(parcel, headerRaw);
        return new zzn(clientPlatform, secondValue);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Allocates an empty typed array of the requested size, as Parcelable.Creator requires.
        return new zzn[size];
    }
}
