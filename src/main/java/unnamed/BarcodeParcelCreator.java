/*
 * Rebuilds a zzaj from a parcel laid out as a run of tagged fields. The header read gives the end
 * offset, and each field header's id picks which local it fills. Unknown ids are skipped, and
 * fields that are absent keep their zero defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzaj;

public final class BarcodeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        long j = 0;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // Reading stops at the end offset taken from the header, and enforceSizeEnd is then given
        // that same offset.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    i = ParcelReader.readSizedInt(parcel, header);
                    break;
                case 3:
                    i2 = ParcelReader.readSizedInt(parcel, header);
                    break;
                case 4:
                    i3 = ParcelReader.readSizedInt(parcel, header);
                    break;
                case 5:
                    j = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    i4 = ParcelReader.readSizedInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.enforceSizeEnd(parcel, end);
        // Ids 2, 3, 4 and 6 are ints and id 5 is a long, but the long is passed fourth, so
        // argument order is not id order.
        return new zzaj(i, i2, i3, j, i4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaj[i];
    }
}
