/*
 * Turns a Parcel back into a Barcode.GeoPoint by passing it to that type's own CREATOR.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.barhopper.Barcode;

/**
 * Creator for Barcode.GeoPoint; newArray returns a typed array so the platform can fill it.
 */
public final class BarcodeGeoPointCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return Barcode.GeoPoint.CREATOR.createFromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Every slot starts as null, and a size of 0 gives an empty Barcode.GeoPoint array rather
        // than null.
        return new Barcode.GeoPoint[size];
    }
}
