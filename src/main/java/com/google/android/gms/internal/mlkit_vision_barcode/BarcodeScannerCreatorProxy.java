/*
 * Caller side of the creator binder interface. newBarcodeScanner takes a parcel from
 * newParcelWithToken and writes the wrapped object as a strong binder, then the options. It sends
 * the parcel as transaction 1 and turns the binder in the reply into a BarcodeScanner. The write
 * order must match the reads in BarcodeScannerCreatorStub.dispatchTransaction.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.base.RemoteProxy;
import unnamed.ParcelUtils;
import unnamed.ParcelUtils2;

public final class BarcodeScannerCreatorProxy extends RemoteProxy implements BarcodeScannerCreator {
    public BarcodeScannerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }

    @Override
    public final BarcodeScanner newBarcodeScanner(IObjectWrapper objectWrapper, zzmh options) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = newParcelWithToken();
        ParcelUtils.writeStrongInterface(obtainAndWriteInterfaceToken, objectWrapper);
        ParcelUtils2.writeParcelable(obtainAndWriteInterfaceToken, options);
        // Code 1 is the one code BarcodeScannerCreatorStub.dispatchTransaction accepts; any other
        // code is refused there.
        Parcel reply = transactForReply(1, obtainAndWriteInterfaceToken);
        IBinder readStrongBinder = reply.readStrongBinder();
        BarcodeScanner barcodeScannerStub;
        // A null binder in the reply gives a null scanner, so callers must be ready for null.
        if (readStrongBinder == null) {
            barcodeScannerStub = null;
        } else {
            // When the binder lives in this process and its local interface is a BarcodeScanner,
            // that object is used directly; otherwise calls go through a new BarcodeScannerProxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
            if (queryLocalInterface instanceof BarcodeScanner) {
                barcodeScannerStub = (BarcodeScanner) queryLocalInterface;
            } else {
                barcodeScannerStub = new BarcodeScannerProxy(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return barcodeScannerStub;
    }
}
