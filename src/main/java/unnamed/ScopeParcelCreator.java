/*
 * Rebuilds a Scope from a parcel by reading the object header for its end offset, walking tagged
 * fields until that offset, and building the Scope from the string field.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Scope;

public final class ScopeParcelCreator implements android.os.Parcelable.Creator {
    public ScopeParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int code = 0;

        String value = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readInt(parcel);
            switch(ParcelReader.getFieldId(header)) {
            case 1:
                // Field 1 is read to move past it, but its value never reaches the Scope.
                code = ParcelReader.readSizedInt(parcel, header);
                break;
            case 2:
                value = ParcelReader.readString(parcel, header);
                break;
            default:
                // Unknown ids are skipped rather than rejected, so extra fields do not stop
                // parsing.
                ParcelReader.skipField(parcel, header);
            }
        }

        ParcelReader.enforceSizeEnd(parcel, end);
        // If field 2 never appeared, value stays null and is passed to the Scope as null.
        return new Scope(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
