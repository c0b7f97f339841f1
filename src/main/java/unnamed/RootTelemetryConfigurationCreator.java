/*
 * Rebuilds a RootTelemetryConfiguration from a SafeParcelable-style parcel. It reads the object
 * header, loops over tagged fields by id until the recorded end, and passes the five values to the
 * constructor, while newArray allocates typed arrays for Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is this object's end position in the parcel, which bounds the loop
        // below.
        int validateObjectHeader = SafeParcelReader.readHeader(parcel);
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readInt(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                firstInt = SafeParcelReader.readSizedInt(parcel, readHeader);
            } else if (fieldId == 2) {
                firstFlag = SafeParcelReader.readBoolean(parcel, readHeader);
            } else if (fieldId == 3) {
                secondFlag = SafeParcelReader.readBoolean(parcel, readHeader);
            } else if (fieldId == 4) {
                secondInt = SafeParcelReader.readSizedInt(parcel, readHeader);
            } else if (fieldId != 5) {
                SafeParcelReader.skipField(parcel, readHeader);
            } else {
                thirdInt = SafeParcelReader.readSizedInt(parcel, readHeader);
            }
        }
        // Checks the final position against the header's end.
        SafeParcelReader.enforceSizeEnd(parcel, validateObjectHeader);
        return new RootTelemetryConfiguration(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new RootTelemetryConfiguration[size];
    }
}
