/*
 * Rebuilds a DataHolder from a parcel by reading a sized header, then walking tagged fields until
 * the recorded end. Each field header gives the id that selects the column names, cursor windows,
 * status code or metadata bundle, and unrecognised ids are skipped.
 */
package unnamed;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readHeader(parcel);

		int versionCode = 0;
		CursorWindow[] windows = null;
		Bundle metadata = null;
		int statusCode = 0;
		String[] columns = null;

		// Field order in the parcel does not matter; each header carries its own id and size, so
		// any known field can arrive in any position.
		while (parcel.dataPosition() < end){
			int header = ParcelReader.readInt(parcel);
			switch (ParcelReader.getFieldId(header)){
				case 1:
					columns = ParcelReader.readStringArray(parcel, header);
					break;
				case 2:
					windows = ParcelReader.readTypedArray(parcel, header, CursorWindow.CREATOR);
					break;
				case 3:
					statusCode = ParcelReader.readSizedInt(parcel, header);
					break;
				case 4:
					metadata = ParcelReader.readBundle(parcel, header);
					break;
				case 1000:
					versionCode = ParcelReader.readSizedInt(parcel, header);
					break;
				default:
					ParcelReader.skipField(parcel, header);
			}
		}

		// Checks that reading stopped exactly at the end recorded in the header, failing on a size
		// mismatch.
		ParcelReader.enforceSizeEnd(parcel, end);
		final DataHolder holder = new DataHolder(columns, windows, statusCode, metadata);
		holder.zaa();
		return holder;
	}

	@Override
	public final Object[] newArray(int size) {
		return new DataHolder[size];
	}
}
