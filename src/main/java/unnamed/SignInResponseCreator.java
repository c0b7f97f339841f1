/*
 * Rebuilds a zab from a parcel written in the length-prefixed field format. The header read gives
 * the end position, and each field header carries an id that picks the reader: ints for ids 1 and
 * 2, an Intent for id 3. After the loop, the end position is enforced. newArray makes arrays typed
 * as zab.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zab;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new zab[size];
    }

    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Fields missing from the parcel keep these defaults: 0, 0 and a null Intent.
        Intent intent = null;
        int secondField = 0;
        int firstField = 0;
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readInt(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    firstField = ParcelReader.readSizedInt(parcel, header);
                    break;
                }
                case 2: {
                    secondField = ParcelReader.readSizedInt(parcel, header);
                    break;
                }
                case 3: {
                    intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    break;
                }
                default: {
                    // Unknown ids are skipped by their encoded size, so extra fields don't break
                    // reading.
                    ParcelReader.skipField(parcel, header);
                }
            }
        }
        ParcelReader.enforceSizeEnd(parcel, end);
        // The arguments go in id order: field 1, then field 2, then the Intent.
        return new zab(firstField, secondField, intent);
    }
}
