/*
 * Rebuilds a zzly object from a Parcel. It reads a header that gives the end position, then loops
 * over tagged fields until the parcel's data position reaches that end. Field ids 1 through 4 are
 * kept, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzly;

/** Creates {@link zzly} instances from a {@link Parcel}. */
public final class BarcodeParcelCreator4 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // end marks where this object's fields stop, so the loop never reads past it into data
      // belonging to whatever follows.
      int end = ParcelReader.readHeader(parcel);
      String stringField2 = null;
      String stringField3 = null;
      String stringField4 = null;
      int intField1 = 0;
      while (parcel.dataPosition() < end) {
         int header = ParcelReader.readInt(parcel);
         switch (ParcelReader.getFieldId(header)) {
            case 2:
               stringField2 = ParcelReader.readString(parcel, header);
               break;
            case 3:
               stringField3 = ParcelReader.readString(parcel, header);
               break;
            case 4:
               stringField4 = ParcelReader.readString(parcel, header);
               break;
            case 1:
               intField1 = ParcelReader.readSizedInt(parcel, header);
               break;
            // Skipping an unrecognized id moves past its data, so the next readInt lands on the
            // following field header.
            default:
               ParcelReader.skipField(parcel, header);
         }
      }
      ParcelReader.enforceSizeEnd(parcel, end);
      // Fields missing from the parcel keep their defaults, which are null for the strings and 0
      // for the int.
      return new zzly(intField1, stringField2, stringField3, stringField4);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzly[size];
   }
}
