package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;

/**
 * Parcelable creator for zan, pairing a field name (field 2) with a FastJsonResponse.Field (field
 * 3) under version code field 1. Other ids are skipped.
 */
public final class OooO00o implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String fieldName = null;
        // Remains null if field 3 is not present; zan receives the null as is.
        FastJsonResponse.Field field = null;
        while (parcel.dataPosition() < size) {
            int fieldHeader = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(fieldHeader);
            if (fieldId == 1) {
                versionCode = ParcelReader.readInt(parcel, fieldHeader);
            } else if (fieldId == 2) {
                fieldName = ParcelReader.createString(parcel, fieldHeader);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, fieldHeader);
            } else {
                field = ParcelReader.createParcelable(parcel, fieldHeader, FastJsonResponse.Field.CREATOR);
            }
        }
        // Fails on a parcel whose fields ran past the declared size instead of returning a partial
        // object.
        ParcelReader.ensureAtEnd(parcel, size);
        return new zan(versionCode, fieldName, field);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zan[size];
    }
}
