/*
 * Rebuilds a zzq barcode object from a parcel written as a sequence of tagged fields.
 * createFromParcel reads the object header to get the end offset, then loops until the parcel
 * position reaches it. Each pass reads one field header and dispatches on its field id to the
 * matching typed reader. Ids it does not know are skipped rather than failing the parse. Fields
 * absent from the parcel keep their defaults of 0, null or false, and all sixteen collected values
 * are passed to the zzq constructor at the end.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzg;
import com.google.android.gms.internal.mlkit_vision_barcode.zzh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;

public final class BarcodeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value returned here is used as the end offset of this object's data, and the loop
        // below stops once dataPosition reaches it.
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        // These defaults are what zzq receives for any field id that never appears in the parcel.
        int format = 0;
        String rawValue = null;
        String displayValue = null;
        int valueType = 0;
        Point[] cornerPoints = null;
        zzj email = null;
        zzm phone = null;
        zzn sms = null;
        zzp wifi = null;
        zzo url = null;
        zzk geoPoint = null;
        zzg calendarEvent = null;
        zzh contactInfo = null;
        zzi driverLicense = null;
        byte[] rawBytes = null;
        boolean clusteredIntRect = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            // Each field starts with an int header. Its field id picks the case, and the same
            // header is passed to the reader so it knows how much to consume.
            int readHeader = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 2:
                    format = ParcelReader.readSizedInt(parcel, readHeader);
                    break;
                case 3:
                    rawValue = ParcelReader.readString(parcel, readHeader);
                    break;
                case 4:
                    displayValue = ParcelReader.readString(parcel, readHeader);
                    break;
                case 5:
                    valueType = ParcelReader.readSizedInt(parcel, readHeader);
                    break;
                case 6:
                    // The corner points arrive as a typed array, so each element is rebuilt with
                    // Point.CREATOR.
                    cornerPoints = ParcelReader.readTypedArray(parcel, readHeader, Point.CREATOR);
                    break;
                case 7:
                    // Nested parcelables from field 7 through 15 are each read with their own
                    // type's CREATOR. The variable a field lands in is chosen only by its id.
                    email = ParcelReader.readParcelable(parcel, readHeader, zzj.CREATOR);
                    break;
                case 8:
                    phone = ParcelReader.readParcelable(parcel, readHeader, zzm.CREATOR);
                    break;
                case 9:
                    sms = ParcelReader.readParcelable(parcel, readHeader, zzn.CREATOR);
                    break;
                case 10:
                    wifi = ParcelReader.readParcelable(parcel, readHeader, zzp.CREATOR);
                    break;
                case 11:
                    url = ParcelReader.readParcelable(parcel, readHeader, zzo.CREATOR);
                    break;
                case 12:
                    geoPoint = ParcelReader.readParcelable(parcel, readHeader, zzk.CREATOR);
                    break;
                case 13:
                    calendarEvent = ParcelReader.readParcelable(parcel, readHeader, zzg.CREATOR);
                    break;
                case 14:
                    contactInfo = ParcelReader.readParcelable(parcel, readHeader, zzh.CREATOR);
                    break;
                case 15:
                    driverLicense = ParcelReader.readParcelable(parcel, readHeader, zzi.CREATOR);
                    break;
                case 16:
                    rawBytes = ParcelReader.readByteArray(parcel, readHeader);
                    break;
                case 17:
                    clusteredIntRect = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped using the header, which keeps the position aligned
                    // for the next field instead of misreading its bytes.
                    ParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        // Called once the loop has consumed every field, with the end offset taken from the object
        // header.
        ParcelReader.enforceSizeEnd(parcel, validateObjectHeader);
        // The argument order follows field ids 2 through 17 in sequence and must match zzq's
        // constructor. Swapping two same-typed arguments, such as the two strings, would compile
        // but mix up the values.
        return new zzq(format, rawValue, displayValue, valueType, cornerPoints, email, phone, sms, wifi, url, geoPoint, calendarEvent, contactInfo, driverLicense, rawBytes, clusteredIntRect);
    }

    @Override
    public final Object[] newArray(int i) {
        // Gives a zzq array of length i, which Parcelable.Creator uses when a parcel holds an
        // array of these objects.
        return new zzq[i];
    }
}
