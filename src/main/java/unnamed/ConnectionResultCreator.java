/*
 * Rebuilds a ConnectionResult from a parcel written in a field-tagged layout. The header gives the
 * offset where the object ends, and each field is read by its id until that offset. Fields absent
 * from the parcel keep their defaults of 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        PendingIntent pendingIntent = null;
        String message = null;
        int versionCode = 0;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readInt(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Ids map to fields as 1 version, 2 status code, 3 PendingIntent and 4 message; their
            // order in the parcel does not matter.
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readSizedInt(parcel, header);
            } else if (fieldId == 2) {
                statusCode = SafeParcelReader.readSizedInt(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = SafeParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 4) {
                SafeParcelReader.skipField(parcel, header);
            } else {
                message = SafeParcelReader.readString(parcel, header);
            }
        }
        SafeParcelReader.enforceSizeEnd(parcel, end);
        return new com.google.android.gms.common.ConnectionResult(statusCode, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.common.ConnectionResult[size];
    }
}
