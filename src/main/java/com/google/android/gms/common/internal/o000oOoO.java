/*
 * Binder interface with one call that takes a wrapped object and a config and returns a wrapped
 * object.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface o000oOoO extends IInterface {
    IObjectWrapper Oooo0OO(IObjectWrapper objectWrapper, zax signInButtonConfig) throws RemoteException;
}
