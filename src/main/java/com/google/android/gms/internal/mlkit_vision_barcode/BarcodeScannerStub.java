/*
 * Receiving side of the scanner binder interface, with subclasses implementing start, stop and
 * scan. dispatchTransaction maps code 1 to start, 2 to stop and 3 to scan, and returns false for
 * any other code.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.base.InterfaceStub;
import unnamed.ParcelUtils;

public abstract class BarcodeScannerStub extends InterfaceStub implements BarcodeScanner {

    public BarcodeScannerStub() {
        super("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            start();
            parcel2.writeNoException();
        } else if (i == 2) {
            stop();
            parcel2.writeNoException();
        } else if (i != 3) {
            return false;
        } else {
            // Arguments are read in the order BarcodeScannerProxy.scan writes them, and the result
            // goes back as a typed list after the no-exception marker.
            List scan = scan(
                    IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()),
                    ParcelUtils.readParcelable(parcel, zzna.CREATOR)
            );
            parcel2.writeNoException();
            parcel2.writeTypedList(scan);
        }
        return true;
    }

}
