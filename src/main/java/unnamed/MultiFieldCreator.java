/*
 * Rebuilds a zzg from a Parcel laid out as tagged fields. The header read gives the end position,
 * and the loop then consumes one tagged field at a time until that end is reached. The object is
 * built from whichever fields were found.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzf;
import com.google.android.gms.internal.mlkit_vision_barcode.zzg;

public final class MultiFieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // A field missing from the parcel leaves its slot null in the resulting zzg.
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        zzf firstNested = null;
        zzf secondNested = null;
        // Fields may arrive in any order. Ids 2 to 6 are strings, and ids 7 and 8 are nested zzf
        // values read with zzf.CREATOR. Any other id, including 1, is skipped by its header, so an
        // unknown id does not stop the read.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(header)) {
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
                case 2:
                    first = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    second = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    third = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    fourth = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    fifth = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    firstNested = ParcelReader.readParcelable(parcel, header, zzf.CREATOR);
                    break;
                case 8:
                    secondNested = ParcelReader.readParcelable(parcel, header, zzf.CREATOR);
                    break;
            }
        }
        // This runs only after the loop, so the final parcel position is checked against the end
        // taken from the header.
        ParcelReader.enforceSizeEnd(parcel, end);
        return new zzg(first, second, third, fourth, fifth, firstNested, secondNested);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new zzg[size];
    }
}
