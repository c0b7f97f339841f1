/*
 * Rebuilds a ConnectionTelemetryConfiguration from a Parcel laid out as tagged fields read through
 * ParcelReader. createFromParcel reads the object header to learn where its data ends, then loops:
 * it reads a field header, switches on its field id and reads that field, until the parcel
 * position reaches the end. Fields absent from the parcel keep their defaults (null, false, 0),
 * and unknown ids are skipped rather than rejected.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is an end position: the loop below runs while dataPosition is before it
    // and enforceSizeEnd receives it afterwards.
    int validateObjectHeader = ParcelReader.readHeader(parcel);

    boolean flag = false;
    boolean flag1 = false;
    RootTelemetryConfiguration rootTelemetryConfiguration = null;
    int[] iArray = null;
    int i = 0;

    while (parcel.dataPosition() < validateObjectHeader) {
      int header = ParcelReader.readInt(parcel);
      // Ids 1 to 5 map to the constructor arguments in order, so reordering cases or ids changes
      // which value lands in which argument.
      switch (ParcelReader.getFieldId(header)) {
        case 1:
          rootTelemetryConfiguration = ParcelReader.readParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
          break;
        case 2:
          flag = ParcelReader.readBoolean(parcel, header);
          break;
        case 3:
          flag1 = ParcelReader.readBoolean(parcel, header);
          break;
        case 4:
          iArray = ParcelReader.readIntArray(parcel, header);
          break;
        case 5:
          i = ParcelReader.readSizedInt(parcel, header);
          break;
        default:
          // Skipping unknown ids keeps the loop advancing over fields this reader does not handle
          // instead of failing on them.
          ParcelReader.skipField(parcel, header);
      }
    }

    ParcelReader.enforceSizeEnd(parcel, validateObjectHeader);
    // The sixth constructor argument is always passed as null.
    return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, flag, flag1, iArray, i, null);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConnectionTelemetryConfiguration[size];
  }
}
