/*
 * Rebuilds a FastJsonResponse.Field from a parcel. After readHeader yields the end offset, each
 * loop pass reads a field header, and the switch maps ids 1 to 9 to the version code, the input
 * type and its array flag, the output type and its array flag, the output field name, the
 * safe-parcel id, the concrete type name and the converter. Any other id is skipped. Values absent
 * from the parcel stay 0, false or null, and a repeated id overwrites the earlier one.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;

import unnamed.ParcelReader;

public final class OooO0O0 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        int typeIn = 0;
        boolean typeInArray = false;
        int typeOut = 0;
        boolean typeOutArray = false;
        String outputFieldName = null;
        int safeParcelId = 0;
        String concreteTypeName = null;
        zaa converter = null;
        while (parcel.dataPosition() < size) {
            int fieldHeader = ParcelReader.readInt(parcel);
            switch (ParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    versionCode = ParcelReader.readSizedInt(parcel, fieldHeader);
                    break;
                case 2:
                    typeIn = ParcelReader.readSizedInt(parcel, fieldHeader);
                    break;
                case 3:
                    typeInArray = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 4:
                    typeOut = ParcelReader.readSizedInt(parcel, fieldHeader);
                    break;
                case 5:
                    typeOutArray = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 6:
                    outputFieldName = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case 7:
                    safeParcelId = ParcelReader.readSizedInt(parcel, fieldHeader);
                    break;
                case 8:
                    concreteTypeName = ParcelReader.readString(parcel, fieldHeader);
                    break;
                case 9:
                    // The converter is read as a nested parcelable with zaa.CREATOR, and when id 9
                    // is missing the Field is built with a null converter.
                    converter = ParcelReader.readParcelable(parcel, fieldHeader, zaa.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, fieldHeader);
                    break;
            }
        }
        ParcelReader.enforceSizeEnd(parcel, size);
        // The arguments are positional, so their order here must follow the constructor's
        // parameter order.
        return new FastJsonResponse.Field(versionCode, typeIn, typeInArray, typeOut, typeOutArray,
                outputFieldName, safeParcelId, concreteTypeName, converter);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FastJsonResponse.Field[size];
    }
}
