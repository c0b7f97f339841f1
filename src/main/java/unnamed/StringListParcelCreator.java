/*
 * Builds a zag from a parcel. It reads the header for the end offset, then takes field 1 as a
 * string list and field 2 as a string, skipping any other field id, and passes both to the zag
 * constructor.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class StringListParcelCreator implements android.os.Parcelable.Creator {
    public StringListParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Both start null, so a field absent from the parcel reaches the constructor as null.
        ArrayList stringList = null;
        String text = null;

        int header;
        while (parcel.dataPosition() < end) {
            header = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    stringList = ParcelReader.readStringArrayList(parcel, header);
                    break;
                case 2:
                    text = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        ParcelReader.enforceSizeEnd(parcel, end);
        return new zag(stringList, text);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements of the new array are null until filled.
        return new zag[size];
    }
}
