package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import unnamed.RemoteWrapper;

/**
 * IDynamiteLoaderV2 interface; both methods take the same four arguments and differ only in their
 * transaction code.
 */
public interface IDynamiteLoaderV2 extends IInterface {
    RemoteWrapper OooO0oO(RemoteWrapper wrapper,
                          String name,
                          int value,
                          RemoteWrapper extraWrapper) throws RemoteException;

    RemoteWrapper OoooOo0(RemoteWrapper wrapper,
                          String name,
                          int value,
                          RemoteWrapper extraWrapper) throws RemoteException;
}
