/*
 * Parcelable creator that rebuilds a zzc from a parcel. readHeader gives the end position, and the
 * loop then reads field headers up to that position. Field 1 is read as a Bundle, 2 as a Feature
 * array, 3 as an int, and 4 as a ConnectionTelemetryConfiguration through that class's CREATOR;
 * other ids are skipped. Absent fields stay null or 0, and the four values go to the zzc
 * constructor in field order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.zzc;

public final class TelemetryConfigCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      Bundle bundle = null;
      Feature[] features = null;
      ConnectionTelemetryConfiguration configuration = null;
      int intValue = 0;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readInt(parcel);
         int fieldId = ParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     ParcelReader.skipField(parcel, header);
                  } else {
                     configuration = ParcelReader.readParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                  }
               } else {
                  intValue = ParcelReader.readSizedInt(parcel, header);
               }
            } else {
               features = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
            }
         } else {
            bundle = ParcelReader.readBundle(parcel, header);
         }
      }

      ParcelReader.enforceSizeEnd(parcel, end);
      return new zzc(bundle, features, intValue, configuration);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzc[size];
   }
}
