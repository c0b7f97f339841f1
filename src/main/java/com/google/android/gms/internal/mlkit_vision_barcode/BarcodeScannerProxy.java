package com.google.android.gms.internal.mlkit_vision_barcode;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.dynamic.ObjectWrapper;
import unnamed.ParcelUtils;

/**
 * Client side of IBarcodeScanner; codes 1, 2 and 3 must match the dispatch in BarcodeScannerStub.
 */
public final class BarcodeScannerProxy extends BaseProxy implements BarcodeScanner {
    public BarcodeScannerProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
    }

    @Override
    public final void stop() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Start and stop are one-way calls, so they return without waiting and report no outcome.
        transactOneway(2, obtainParcel);
    }

    @Override
    public final List<BarcodeParcel> scan(ObjectWrapper objectWrapper, ImageMetadataParcel metadata) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainAndWriteInterfaceToken, objectWrapper);
        ParcelUtils.writeParcelable(obtainAndWriteInterfaceToken, metadata);
        Parcel reply = transactAndRead(3, obtainAndWriteInterfaceToken);
        ArrayList<BarcodeParcel> createTypedArrayList = reply.createTypedArrayList(BarcodeParcel.CREATOR);
        // The list is fully read before the reply parcel is recycled; reading it afterwards would
        // be invalid.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void start() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        transactOneway(1, obtainParcel);
    }
}
