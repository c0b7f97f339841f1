/*
 * Rebuilds zzr objects from a Parcel that holds a header followed by tagged fields, and creates
 * zzr arrays for the Parcelable machinery. The loop reads each field's header, dispatches on its
 * field id and skips unknown ids, so a parcel carrying extra fields still parses. Any field
 * missing from the parcel keeps the default set before the loop.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.clearcut.zzr;

public final class LogEventParcelableCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The header read gives the end position of this object's data, which bounds the loop and
        // is passed to enforceSizeEnd.
        int end = ParcelReader.readHeader(parcel);
        String field2 = null;
        String field5 = null;
        String field6 = null;
        String field8 = null;
        int field3 = 0;
        int field4 = 0;
        // Field 7 defaults to true while field 9 defaults to false, so a parcel lacking field 7
        // yields true for it.
        boolean field7 = true;
        boolean field9 = false;
        int field10 = 0;
        while (parcel.dataPosition() < end) {

            // The same header value gives the field id for the switch and is handed to the chosen
            // reader or to skipField.
            int header = ParcelReader.readInt(parcel);


            switch (ParcelReader.getFieldId(header)) {
                default:
                    ParcelReader.skipField(parcel, header);

                    break;
                case 2:
                    field2 = ParcelReader.readString(parcel, header);

                    break;
                case 3:
                    field3 = ParcelReader.readSizedInt(parcel, header);

                    break;
                case 4:
                    field4 = ParcelReader.readSizedInt(parcel, header);

                    break;
                case 5:
                    field5 = ParcelReader.readString(parcel, header);

                    break;
                case 6:
                    field6 = ParcelReader.readString(parcel, header);

                    break;
                case 7:
                    field7 = ParcelReader.readBoolean(parcel, header);

                    break;
                case 8:
                    field8 = ParcelReader.readString(parcel, header);

                    break;
                case 9:
                    field9 = ParcelReader.readBoolean(parcel, header);

                    break;
                case 10:
                    field10 = ParcelReader.readSizedInt(parcel, header);

                    break;
            }
        }
        ParcelReader.enforceSizeEnd(parcel, end);
        // Arguments follow field ids 2 through 10 in order.
        return new zzr(field2, field3, field4, field5, field6, field7, field8, field9, field10);
    }

    @Override
    public final Object[] newArray(int size) {

        // Produces a zzr-typed array of the requested length with every element null.
        return new zzr[size];
    }
}
