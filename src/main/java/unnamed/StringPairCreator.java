/*
 * Rebuilds a zzmc from a Parcel laid out as tagged fields. Ids 1 and 2 are read as strings, and
 * any other id is skipped by its header. A missing field stays null, and reading stops at the end
 * position taken from the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzmc;

public final class
StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    first = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    second = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.enforceSizeEnd(parcel, end);
        return new zzmc(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new zzmc[size];
    }
}
