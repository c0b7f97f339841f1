/*
 * Rebuilds a zzlx instance from a parcel laid out as tagged fields. The header read first gives
 * the position where this object's data ends. Each field header carries an id from 1 to 14 whose
 * string goes into the matching local. Other ids are skipped, so fields may arrive in any order
 * and absent ones stay null. After the loop the position is checked against the end, and the
 * object is built from the fourteen strings in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzlx;

public final class BarcodeParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The result is treated as a parcel position: the loop below reads fields only while
        // dataPosition() is below it.
        int end = ParcelReader.readHeader(parcel);

        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        String str12 = null;
        String str13 = null;
        String str14 = null;

        // Each pass reads one field header and dispatches on its id. A repeated id overwrites the
        // value read earlier.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    str = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    str2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    str3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    str4 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    str5 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    str6 = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    str7 = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    str8 = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    str9 = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    str10 = ParcelReader.readString(parcel, header);
                    break;
                case 11:
                    str11 = ParcelReader.readString(parcel, header);
                    break;
                case 12:
                    str12 = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    str13 = ParcelReader.readString(parcel, header);
                    break;
                case 14:
                    str14 = ParcelReader.readString(parcel, header);
                    break;
                // Unknown ids go to skipField with their header so the position moves past that
                // field's data and the next header still lines up.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Runs only after the loop has reached or passed end, so a position that does not match
        // end is handled before any object is returned.
        ParcelReader.enforceSizeEnd(parcel, end);
        // Arguments follow field id order, id 1 first; every id missing from the parcel
        // contributes null.
        return new zzlx(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, str14);
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator; the new array has all slots null.
        return new zzlx[size];
    }
}
