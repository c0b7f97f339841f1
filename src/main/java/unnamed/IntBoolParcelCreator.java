/*
 * Parcelable creator that rebuilds a zzad from a parcel. readHeader gives the end position, and
 * the loop then reads field headers up to that position, taking field 2 as an int and field 3 as a
 * boolean and skipping every other id. Fields that never appear keep 0 and false. newArray returns
 * a zzad array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzad;

public final class IntBoolParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      int intValue = 0;
      boolean boolValue = false;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readInt(parcel);
         int fieldId = ParcelReader.getFieldId(header);
         if (fieldId != 2) {
            if (fieldId != 3) {
               ParcelReader.skipField(parcel, header);
            } else {
               boolValue = ParcelReader.readBoolean(parcel, header);
            }
         } else {
            intValue = ParcelReader.readSizedInt(parcel, header);
         }
      }

      ParcelReader.enforceSizeEnd(parcel, end);
      return new zzad(intValue, boolValue);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzad[size];
   }
}
