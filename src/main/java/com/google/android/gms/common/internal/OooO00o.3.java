package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for Barcode.Address; newArray returns a typed array so the platform can fill it.
 */
public final class OooO00o implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new Barcode.Address(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Barcode.Address[size];
    }
}
