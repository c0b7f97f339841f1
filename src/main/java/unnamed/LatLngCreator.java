/*
 * Parcelable.Creator that rebuilds a zzlz from two doubles read field by field with ParcelReader.
 * Field 1 and field 2 each supply one double. Unknown fields are skipped, and fields that never
 * appear stay 0.0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzlz;

public final class LatLngCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectId = 0;
        double first = 0.0;
        double second = 0.0;

        // The value returned here is used as the end position: the loop reads field headers until
        // dataPosition reaches it.
        int readHeader = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < readHeader) {
            objectId = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(objectId)) {
                case 1:
                    first = ParcelReader.readDouble(parcel, objectId);
                    break;
                case 2:
                    second = ParcelReader.readDouble(parcel, objectId);
                    break;
                default:
                    // Skipping unrecognised ids lets a parcel carrying extra fields still be read.
                    ParcelReader.skipField(parcel, objectId);
                    break;
            }
        }
        ParcelReader.enforceSizeEnd(parcel, readHeader);
        return new zzlz(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a zzlz array of the requested size with every slot null.
        return new zzlz[size];
    }

}
