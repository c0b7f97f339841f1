/*
 * Rebuilds a zzmh from a Parcel laid out as a sized block of tagged fields. Field 1 supplies the
 * int passed to the constructor, and every other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzmh;

public final class SingleIntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzmh[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelNul = ParcelReader.readHeader(parcel);
        int width = 0;
        // readHeader returns the end offset of the block. The loop stops there, and enforceSizeEnd
        // checks that reading landed exactly on it. A parcel without field 1 yields 0.
        while (parcel.dataPosition() < parcelNul) {
            int paramInt = ParcelReader.readInt(parcel);
            if (ParcelReader.getFieldId(paramInt) != 1) {
                ParcelReader.skipField(parcel, paramInt);
            } else {
                width = ParcelReader.readSizedInt(parcel, paramInt);
            }
        }
        ParcelReader.enforceSizeEnd(parcel, parcelNul);
        return new zzmh(width);
    }
}
