package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;

/**
 * Parcelable creator for zam, pairing a field name (field 2) with a FastJsonResponse.Field (field
 * 3) under version code field 1. Other ids are skipped.
 */
public final class OooO00o implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        String fieldName = null;
        // Remains null if field 3 is not present; zam receives the null as is.
        FastJsonResponse.Field field = null;
        while (parcel.dataPosition() < size) {
            int fieldHeader = ParcelReader.readInt(parcel);
            int fieldId = ParcelReader.getFieldId(fieldHeader);
            if (fieldId == 1) {
                versionCode = ParcelReader.readSizedInt(parcel, fieldHeader);
            } else if (fieldId == 2) {
                fieldName = ParcelReader.readString(parcel, fieldHeader);
            } else if (fieldId != 3) {
                ParcelReader.skipField(parcel, fieldHeader);
            } else {
                field = ParcelReader.readParcelable(parcel, fieldHeader, FastJsonResponse.Field.CREATOR);
            }
        }
        // Fails on a parcel whose fields ran past the declared size instead of returning a partial
        // object.
        ParcelReader.enforceSizeEnd(parcel, size);
        return new zam(versionCode, fieldName, field);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zam[size];
    }
}
