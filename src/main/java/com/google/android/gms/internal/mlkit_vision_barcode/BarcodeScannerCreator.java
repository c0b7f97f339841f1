/*
 * Binder factory interface whose one call builds a BarcodeScanner from a wrapped object and zzmh
 * options.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface BarcodeScannerCreator extends IInterface {

    BarcodeScanner newBarcodeScanner(IObjectWrapper objectWrapper, zzmh options) throws RemoteException;
}
