/*
 * Caller side of the scanner binder interface. start and stop send argument-free parcels as codes
 * 1 and 2 through transactVoid and read nothing back. scan writes the wrapped object and metadata,
 * sends code 3 and reads back a typed list. Codes and write order must match
 * BarcodeScannerStub.dispatchTransaction.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.base.RemoteProxy;
import unnamed.ParcelUtils;
import unnamed.ParcelUtils2;

public final class BarcodeScannerProxy extends RemoteProxy implements BarcodeScanner {
    public BarcodeScannerProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
    }

    @Override
    public final void stop() throws RemoteException {
        Parcel obtainParcel = newParcelWithToken();
        transactVoid(2, obtainParcel);
    }

    @Override
    public final List<zzmf> scan(IObjectWrapper objectWrapper, zzna metadata) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = newParcelWithToken();
        ParcelUtils.writeStrongInterface(obtainAndWriteInterfaceToken, objectWrapper);
        ParcelUtils2.writeParcelable(obtainAndWriteInterfaceToken, metadata);
        Parcel reply = transactForReply(3, obtainAndWriteInterfaceToken);
        // The list is rebuilt with zzmf.CREATOR to match writeTypedList on the stub side, and the
        // reply is recycled once it has been read.
        ArrayList<zzmf> createTypedArrayList = reply.createTypedArrayList(zzmf.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void start() throws RemoteException {
        Parcel obtainParcel = newParcelWithToken();
        transactVoid(1, obtainParcel);
    }
}
