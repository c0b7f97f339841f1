/*
 * Reads fields until the parcel position reaches the end offset returned by readHeader, choosing
 * the reader by field id. A field that never appears keeps its default of 0 or null, and a
 * repeated id overwrites the earlier value. The three values go to the zac constructor in the
 * order version code, string, int.
 */
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;

/**
 * Parcelable creator for one zac entry: field 1 version code, field 2 string,
 * field 3 int. Unknown ids are skipped.
 */
public final class OooO0O0 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        String stringValue = null;
        int intValue = 0;
        while (parcel.dataPosition() < size) {
            int fieldHeader = ParcelReader.readInt(parcel);
            int fieldId = ParcelReader.getFieldId(fieldHeader);
            if (fieldId == 1) {
                versionCode = ParcelReader.readSizedInt(parcel, fieldHeader);
            } else if (fieldId == 2) {
                stringValue = ParcelReader.readString(parcel, fieldHeader);
            } else if (fieldId != 3) {
                ParcelReader.skipField(parcel, fieldHeader);
            } else {
                intValue = ParcelReader.readSizedInt(parcel, fieldHeader);
            }
        }
        ParcelReader.enforceSizeEnd(parcel, size);
        return new zac(versionCode, stringValue, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zac[size];
    }
}
