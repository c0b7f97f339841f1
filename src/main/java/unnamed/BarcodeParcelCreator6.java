/*
 * Builds zzj objects from a Parcel: the first read gives an end position, then a loop reads one
 * field header at a time and routes its value by field id until that position is reached.
 * enforceSizeEnd then checks the end, and the collected values go to the zzj constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzj;

public final class BarcodeParcelCreator6 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This must come first, because its result bounds the loop and is checked again by
        // enforceSizeEnd.
        int validateObjectHeader = SafeParcelReader.readHeader(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readInt(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    i = SafeParcelReader.readSizedInt(parcel, readHeader);
                    break;
                case 3:
                    str3 = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 4:
                    str2 = SafeParcelReader.readString(parcel, readHeader);
                    break;
                case 5:
                    str = SafeParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so extra fields do not stop
                    // the read.
                    SafeParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.enforceSizeEnd(parcel, validateObjectHeader);
        // Arguments follow field-id order (2, 3, 4, 5); any field not present keeps 0 or null.
        return new zzj(i, str3, str2, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzj[i];
    }
}
