/*
 * Helpers for Parcel fields. A parcelable is written after an int marker 1, and readParcelable
 * returns null when the marker it reads is 0; otherwise the creator reads the rest. Reads must
 * follow the same order as the writes.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils2 {
    static {
        ParcelUtils2.class.getClassLoader();
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }

    public static void writeInterface(Parcel parcel, IInterface iInterface) {
        if (iInterface == null) {
            // A null interface writes a null binder, so the reader sees no binder rather than a
            // missing field.
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(iInterface.asBinder());
        }
    }
}
