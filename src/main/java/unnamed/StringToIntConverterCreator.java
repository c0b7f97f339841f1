/*
 * A Parcelable creator that walks a Parcel's tagged fields up to the end read from the header. It
 * reads an int from field 1 and a StringToIntConverter from field 2 and skips any other field. The
 * result is built through zaa.zaa from the converter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

public final class StringToIntConverterCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int value = 0;

        StringToIntConverter converter = null;
        // Fields may come in any order. Each header gives the field ID and the size used to read
        // or skip it.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    value = ParcelReader.readSizedInt(parcel, header);
                    break;

                case 2:
                    // If field 2 never appears, converter stays null and is passed on as null.
                    converter = ParcelReader.readParcelable(parcel, header, StringToIntConverter.CREATOR);
                    break;

                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }

        ParcelReader.enforceSizeEnd(parcel, end);
        return zaa.zaa(converter);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array slots are typed zaa, to match the objects createFromParcel returns.
        return new zaa[size];
    }
}
