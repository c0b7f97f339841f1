/*
 * Receiving side of the creator binder interface, with subclasses supplying newBarcodeScanner.
 * asInterface maps a binder to the interface. dispatchTransaction unpacks incoming code 1 calls,
 * runs newBarcodeScanner and writes the scanner back as a strong binder.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.base.InterfaceStub;
import unnamed.ParcelUtils;

public abstract class BarcodeScannerCreatorStub extends InterfaceStub implements BarcodeScannerCreator {

    public BarcodeScannerCreatorStub() {
        super("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }

    /**
     * Returns null for a null binder and the local object when the binder is in this process and
     * already a BarcodeScannerCreator; otherwise it returns a BarcodeScannerCreatorProxy.
     */
    public static BarcodeScannerCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
        if (queryLocalInterface instanceof BarcodeScannerCreator) {
            return (BarcodeScannerCreator) queryLocalInterface;
        }
        return new BarcodeScannerCreatorProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Any code other than 1 returns false, so it is not handled here.
        if (i != 1) {
            return false;
        }
        // Reads the wrapped object and then the options, in the same order
        // BarcodeScannerCreatorProxy writes them.
        BarcodeScanner newBarcodeScanner = newBarcodeScanner(
                IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()),
                ParcelUtils.readParcelable(parcel, zzmh.CREATOR)
        );
        // The no-exception marker goes before the result, as the reply parcel format expects.
        parcel2.writeNoException();
        ParcelUtils.writeStrongInterface(parcel2, newBarcodeScanner);
        return true;
    }

}
