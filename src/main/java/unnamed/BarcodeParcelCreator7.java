/*
 * Rebuilds a zzf from a parcel in which each field starts with a header int. ParcelReader gets the
 * field id from that header, and the same header goes to each read. Ids 2 to 7 are ints, 8 is a
 * boolean and 9 is a string; any other id, 1 included, is skipped. newArray supplies the typed
 * array that Parcelable.Creator requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzf;

/**
 * Reads a zzf from a parcel of id-tagged fields, so fields may appear in any order.
 */
public final class BarcodeParcelCreator7 implements Parcelable.Creator {
    /**
     * The Creator is raw, so the result is typed Object; callers cast it to zzf.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of the object, and the loop stops there.
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        String text = null;
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        int field5 = 0;
        int field6 = 0;
        int field7 = 0;
        boolean flag = false;
        // Each pass consumes one whole field, header and body, so the position only moves forward
        // until it reaches the end mark.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 2:
                    field2 = ParcelReader.readSizedInt(parcel, readHeader);
                    break;
                case 3:
                    field3 = ParcelReader.readSizedInt(parcel, readHeader);
                    break;
                case 4:
                    field4 = ParcelReader.readSizedInt(parcel, readHeader);
                    break;
                case 5:
                    field5 = ParcelReader.readSizedInt(parcel, readHeader);
                    break;
                case 6:
                    field6 = ParcelReader.readSizedInt(parcel, readHeader);
                    break;
                case 7:
                    field7 = ParcelReader.readSizedInt(parcel, readHeader);
                    break;
                case 8:
                    flag = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 9:
                    text = ParcelReader.readString(parcel, readHeader);
                    break;
                // Unknown field ids are skipped so newer writers stay readable. Missing fields
                // keep their 0, false or null defaults.
                default:
                    ParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        // Confirms that reading ended exactly at the declared end.
        ParcelReader.enforceSizeEnd(parcel, validateObjectHeader);
        // Arguments follow the field ids: 2 to 7, then 8, with the string from id 9 last. Since
        // six of them are ints, a different order here would still compile and would swap values
        // without any error.
        return new zzf(field2, field3, field4, field5, field6, field7, flag, text);
    }

    @Override
    public final Object[] newArray(int i) {
        // Only the array type matters here; its slots start null.
        return new zzf[i];
    }
}
