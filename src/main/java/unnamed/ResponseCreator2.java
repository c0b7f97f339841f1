/*
 * Rebuilds a zak from a Parcel of tagged fields: after the header gives the end position, it reads
 * each field header, taking id 1 as an int version, 2 as a class-name string and 3 as a typed list
 * of zan entries, skipping any other id. It then checks that reading stopped exactly at the end
 * position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zak;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

public final class ResponseCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList fields = null;
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        String className = null;
        // A missing field keeps its default, 0 for the version and null for the name and list; a
        // repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    version = ParcelReader.readSizedInt(parcel, header);
                    continue;
                }
                case 2: {
                    className = ParcelReader.readString(parcel, header);
                    continue;
                }
                case 3: {
                    fields = ParcelReader.readTypedArrayList(parcel, header, zan.CREATOR);
                    continue;
                }
                default: {
                    ParcelReader.skipField(parcel, header);
                    break;
                }
            }
        }

        ParcelReader.enforceSizeEnd(parcel, end);
        return new zak(version, className, fields);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives Parcel a typed zak array of the requested size.
        return new zak[size];
    }
}
