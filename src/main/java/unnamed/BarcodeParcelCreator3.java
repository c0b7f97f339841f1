/*
 * Rebuilds a zzlt from a parcel by reading tagged fields up to the end offset given by the header.
 * Field 1 supplies the int, field 2 supplies the string array, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.internal.mlkit_vision_barcode.zzlt;

public final class BarcodeParcelCreator3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        String[] strArr = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readInt(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                i = ParcelReader.readSizedInt(parcel, header);
            } else if (fieldId == 2) {
                strArr = SafeParcelReader.createStringArray(parcel, header);
            } else {
                // Skipping unknown ids lets parcels with extra fields still be read. An absent
                // field leaves i at 0 or strArr null.
                ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.enforceSizeEnd(parcel, end);
        return new zzlt(i, strArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzlt[i];
    }
}
