/*
 * Rebuilds a zau from a safe-parcel payload. It reads the header to find the end position, then
 * reads fields by id until that position: ids 1, 2 and 3 are ints, id 4 is a Scope array, and any
 * other id is skipped. Fields that are absent keep 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zau;

public final class ScopeResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        int firstInt = 0;
        Scope[] scopes = null;
        int secondInt = 0;
        int thirdInt = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readInt(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstInt = SafeParcelReader.readSizedInt(parcel, header);
            } else if (fieldId == 2) {
                secondInt = SafeParcelReader.readSizedInt(parcel, header);
            } else if (fieldId == 3) {
                thirdInt = SafeParcelReader.readSizedInt(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipField(parcel, header);
            } else {
                scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
            }
        }
        // This checks that reading stopped exactly at the end the header declared.
        SafeParcelReader.enforceSizeEnd(parcel, end);
        return new zau(firstInt, secondInt, thirdInt, scopes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zau[size];
    }
}
