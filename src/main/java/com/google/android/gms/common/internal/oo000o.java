/*
 * Binder interface with two calls: one returns a wrapped object, the other an int.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface oo000o extends IInterface {
    IObjectWrapper zzb() throws RemoteException;

    int zzc() throws RemoteException;
}
