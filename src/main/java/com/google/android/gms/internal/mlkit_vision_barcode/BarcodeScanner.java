/*
 * Binder interface for a remote scanner: start and stop take no arguments, and scan sends a
 * wrapped object plus zzna metadata and returns a list of zzmf.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface BarcodeScanner extends IInterface {

    void stop() throws RemoteException;

    List<zzmf> scan(IObjectWrapper objectWrapper, zzna metadata) throws RemoteException;

    void start() throws RemoteException;
}
