/*
 * Parcelable creator that rebuilds a zzm from a parcel. It reads field headers up to the end
 * position returned by readHeader, keeping field 2 as an int and field 3 as a string and skipping
 * all others.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode.zzm;

public final class ZzmCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		// Absent fields leave id at 0 and string at null in the result.
		String string = null;
		int id = 0;
		int next = ParcelReader.readHeader(parcel);
		while (parcel.dataPosition() < next)
		{
			int header = ParcelReader.readInt(parcel);
			switch (ParcelReader.getFieldId(header))
			{
				case 2:
					id = ParcelReader.readSizedInt(parcel, header);
					break;
				case 3:
					string = ParcelReader.readString(parcel, header);
					break;
				default:
					ParcelReader.skipField(parcel, header);
					break;
			}
		}
		// Runs once after the loop, with the end position that readHeader returned.
		ParcelReader.enforceSizeEnd(parcel, next);
		return new zzm(id, string);
	}

	@Override
    public final Object[] newArray(int i)
    {
        return new zzm[i];
    }
}
