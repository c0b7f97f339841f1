/*
 * Contract that DynamiteLoaderV2Proxy implements for the loader service: callers pass wrapped
 * objects in and get one wrapped object back.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * IDynamiteLoaderV2 interface; both methods take the same four arguments and differ only in their
 * transaction code.
 */
public interface IDynamiteLoaderV2 extends IInterface {
    /**
     * Callers must handle RemoteException from either call; the name and the int are passed to the
     * service as given.
     */
    IObjectWrapper OooO0oO(IObjectWrapper wrapper,
                          String name,
                          int value,
                          IObjectWrapper extraWrapper) throws RemoteException;

    IObjectWrapper OoooOo0(IObjectWrapper wrapper,
                          String name,
                          int value,
                          IObjectWrapper extraWrapper) throws RemoteException;
}
