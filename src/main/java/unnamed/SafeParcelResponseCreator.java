/*
 * Rebuilds a SafeParcelResponse from a parcel of tagged fields bounded by its header. Id 1 is an
 * int, id 2 a nested Parcel, and id 3 a zal read through its own CREATOR, while other ids are
 * skipped. Fields that are absent leave 0 or null for the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        zal fieldMappings = null;
        Parcel dataParcel = null;
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    i = ParcelReader.readSizedInt(parcel, header);
                    break;
                case 2:
                    dataParcel = ParcelReader.createParcel(parcel, header);
                    break;
                case 3:
                    // The bytes of this field are handed to zal.CREATOR through readParcelable.
                    fieldMappings = ParcelReader.readParcelable(parcel, header, zal.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.enforceSizeEnd(parcel, end);
        // Arguments follow the field ids 1, 2 and 3 in order.
        return new SafeParcelResponse(i, dataParcel, fieldMappings);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SafeParcelResponse[i];
    }
}
