/*
 * Rebuilds a WakeLockEvent from a Parcel laid out as a header followed by tagged fields.
 * createFromParcel reads the header to learn where the object ends. It then reads field headers in
 * a loop and dispatches on each field id to store the value, skipping unknown ids. Fields may
 * therefore come in any order, and absent ones keep their zero, false or null defaults. Once the
 * loop stops, the end position is checked and the values go to the WakeLockEvent constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object ends; the loop reads fields
        // until it reaches that position.
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        long readLong = 0;
        long readLong2 = 0;
        long readLong3 = 0;
        String readString = null;
        ArrayList<String> createStringArrayList = null;
        String readString2 = null;
        String readString3 = null;
        String readString4 = null;
        String readString5 = null;
        int readSizedInt = 0;
        int readSizedInt2 = 0;
        int readSizedInt3 = 0;
        int readSizedInt4 = 0;
        float readFloat = 0.0f;
        boolean readBoolean = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            // The field id comes from this header int, and the whole header is handed to the
            // matching read or skip call.
            int readInt = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(readInt)) {
                // Ids 3, 7 and 9 have no case, so the default branch skips them like any other
                // unknown id.
                case 1:
                    readSizedInt3 = ParcelReader.readSizedInt(parcel, readInt);
                    break;
                case 2:
                    readLong = ParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    readString = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    readSizedInt4 = ParcelReader.readSizedInt(parcel, readInt);
                    break;
                case 6:
                    createStringArrayList = ParcelReader.readStringArrayList(parcel, readInt);
                    break;
                case 8:
                    readLong3 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 10:
                    readString2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 11:
                    readSizedInt2 = ParcelReader.readSizedInt(parcel, readInt);
                    break;
                case 12:
                    readString3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 13:
                    readString4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 14:
                    readSizedInt = ParcelReader.readSizedInt(parcel, readInt);
                    break;
                case 15:
                    readFloat = ParcelReader.readFloat(parcel, readInt);
                    break;
                case 16:
                    readLong2 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 17:
                    readString5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 18:
                    readBoolean = ParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    // Stepping over the unknown field keeps the loop aligned with the next field
                    // header.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Compares the position where reading stopped with the end taken from the header.
        ParcelReader.enforceSizeEnd(parcel, validateObjectHeader);
        // Argument order differs from field-id order: id 11's int goes third and id 10's string
        // goes tenth, so this list must match the WakeLockEvent constructor's parameter order.
        return new WakeLockEvent(readSizedInt3, readLong, readSizedInt2, readString, readSizedInt4, createStringArrayList, readString3, readLong3, readSizedInt, readString2, readString4, readFloat, readLong2, readString5, readBoolean);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Creates a WakeLockEvent array of the requested size with every slot null.
        return new WakeLockEvent[size];
    }
}
