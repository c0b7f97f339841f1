/*
 * Rebuilds a ClientIdentity from a Parcel in the safe-parcelable field layout: it reads the object
 * header to learn where the object ends, then reads tagged fields until that position, taking
 * field 1 as the uid and field 2 as the package name and skipping any other field id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

public final class ClientIdentityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Fields absent from the parcel keep these defaults, so the result can have uid 0 and a
        // null package name.
        int uid = 0;
        String packageName = null;
        while (parcel.dataPosition() < end) {
            int readHeader = ParcelReader.readInt(parcel);
            int fieldId = ParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, readHeader);
                } else {
                    packageName = ParcelReader.readString(parcel, readHeader);
                }
            } else {
                uid = ParcelReader.readSizedInt(parcel, readHeader);
            }
        }
        ParcelReader.enforceSizeEnd(parcel, end);
        return new ClientIdentity(uid, packageName);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ClientIdentity[i];
    }
}
