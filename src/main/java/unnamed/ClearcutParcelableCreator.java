/*
 * Rebuilds a zzc from a parcel written as a block of tagged fields. Each header read inside the
 * block picks a field id: ids 1 to 3 fill a boolean and two longs, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.clearcut.zzc;

public final class ClearcutParcelableCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        // Fields missing from the parcel keep these defaults, and a field id seen twice keeps its
        // last value.
        long thirdLong = 0;
        long secondLong = 0;
        boolean flag = false;
        while (parcel.dataPosition() < readHeader) {
            int readInt = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(readInt)) {
                case 1:
                    flag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 2:
                    secondLong = ParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    thirdLong = ParcelReader.readLong(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.enforceSizeEnd(parcel, readHeader);
        // The field-3 long is passed before the field-2 long.
        return new zzc(flag, thirdLong, secondLong);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzc[i];
    }
}
