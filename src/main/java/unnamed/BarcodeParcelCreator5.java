/*
 * Rebuilds a zzmb from a Parcel by reading tagged fields until the end position given by the
 * header. Field 1 becomes the int message type and field 2 the message string. It also creates
 * typed zzmb arrays for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzmb;

public final class BarcodeParcelCreator5 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int messageType = 0;
        String message = null;
        while (parcel.dataPosition() < end) {
            int readInt = ParcelReader.readInt(parcel);
            int fieldId = ParcelReader.getFieldId(readInt);
            // Any field id other than 1 or 2 is skipped, so a parcel without them yields the
            // defaults 0 and null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, readInt);
                } else {
                    message = ParcelReader.readString(parcel, readInt);
                }
            } else {
                messageType = ParcelReader.readSizedInt(parcel, readInt);
            }
        }
        // Runs only after the loop has reached end, so the final position is checked against the
        // header's bound.
        ParcelReader.enforceSizeEnd(parcel, end);
        return new zzmb(messageType, message);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzmb[i];
    }
}
