/*
 * Rebuilds a WebImage from a field-tagged parcel. Fields are read by id until the end offset from
 * the header: 1 is the version, 2 the Uri, 3 the width and 4 the height. Unknown ids are skipped,
 * and absent fields stay null or 0.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class WebImageCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        Uri uri = null;
        int versionCode = 0;
        int width = 0;
        int height = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readInt(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readSizedInt(parcel, header);
            } else if (fieldId == 2) {
                uri = SafeParcelReader.readParcelable(parcel, header, Uri.CREATOR);
            } else if (fieldId == 3) {
                width = SafeParcelReader.readSizedInt(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipField(parcel, header);
            } else {
                height = SafeParcelReader.readSizedInt(parcel, header);
            }
        }
        SafeParcelReader.enforceSizeEnd(parcel, end);
        return new com.google.android.gms.common.images.WebImage(uri, width, height);
    }

    @Override
    public final Object[] newArray(int size) {
        // A typed array lets Parcel build WebImage arrays.
        return new com.google.android.gms.common.images.WebImage[size];
    }
}
