/*
 * Rebuilds a StringToIntConverter from a parcel. readHeader returns the position where this
 * object's data ends, and each loop pass reads one field header and dispatches on its id. Field 1
 * gives the version code, field 2 gives a list of zac items read with zac.CREATOR, and any other
 * id is skipped, so fields that are absent leave 0 and null.
 */
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelReader;

public final class OooO00o implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = ParcelReader.readHeader(parcel);
        ArrayList entries = null;
        int versionCode = 0;
        while (parcel.dataPosition() < size) {
            int fieldHeader = ParcelReader.readInt(parcel);
            int fieldId = ParcelReader.getFieldId(fieldHeader);
            if (fieldId == 1) {
                versionCode = ParcelReader.readSizedInt(parcel, fieldHeader);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, fieldHeader);
            } else {
                entries = ParcelReader.readTypedArrayList(parcel, fieldHeader, zac.CREATOR);
            }
        }
        ParcelReader.enforceSizeEnd(parcel, size);
        return new StringToIntConverter(versionCode, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringToIntConverter[size];
    }
}
