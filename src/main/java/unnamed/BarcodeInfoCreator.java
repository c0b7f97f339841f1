/*
 * Rebuilds a zzh from a Parcel in the SafeParcel layout. The header read gives the position where
 * the object ends, and the loop reads one tagged field at a time until it reaches that position.
 * Field ids 2 to 8 fill a nested zzl, two strings, three typed arrays and a string array, and
 * unknown ids are skipped. The size is then checked against the header end, and the values go to
 * the zzh constructor in id order. newArray supplies zzh arrays as the Parcelable contract
 * requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zze;
import com.google.android.gms.internal.mlkit_vision_barcode.zzh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzm;

public final class BarcodeInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzh[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = parcel;
        // The value returned here is used as the end position: it bounds the loop and is checked
        // again after the loop.
        int validateObjectHeader = SafeParcelReader.readHeader(parcel2);
        // Any field missing from the parcel keeps its null and reaches the zzh constructor as
        // null.
        zzl zzl2 = null;
        String str = null;
        String str2 = null;
        zzm[] zzmArr = null;
        zzj[] zzjArr = null;
        String[] strArr = null;
        zze[] zzeArr = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            // Each field starts with an int header. Its id picks the case, and the whole header
            // goes to the reader so it consumes the right number of bytes.
            int readHeader = SafeParcelReader.readInt(parcel2);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    zzl2 = SafeParcelReader.readParcelable(parcel2, readHeader, zzl.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.readString(parcel2, readHeader);
                    break;
                case 4:
                    str2 = SafeParcelReader.readString(parcel2, readHeader);
                    break;
                case 5:
                    zzmArr = SafeParcelReader.createTypedArray(parcel2, readHeader, zzm.CREATOR);
                    break;
                case 6:
                    zzjArr = SafeParcelReader.createTypedArray(parcel2, readHeader, zzj.CREATOR);
                    break;
                case 7:
                    strArr = SafeParcelReader.createStringArray(parcel2, readHeader);
                    break;
                case 8:
                    zzeArr = SafeParcelReader.createTypedArray(parcel2, readHeader, zze.CREATOR);
                    break;
                default:
                    // Skipping the field still moves the position past its data, so the loop stays
                    // aligned on the next header.
                    SafeParcelReader.skipField(parcel2, readHeader);
                    break;
            }
        }
        SafeParcelReader.enforceSizeEnd(parcel2, validateObjectHeader);
        return new zzh(zzl2, str, str2, zzmArr, zzjArr, strArr, zzeArr);
    }
}
