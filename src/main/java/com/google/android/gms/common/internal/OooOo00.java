package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import unnamed.RemoteWrapper;

/**
 * IDynamiteLoader interface implemented by OooOOOO. Each method maps to one binder transaction and
 * may throw RemoteException if the remote process fails.
 */
public interface OooOo00 extends IInterface {
    int OooO(RemoteWrapper wrapper, String name, boolean flag) throws RemoteException;

    RemoteWrapper OooO0oO(RemoteWrapper wrapper,
                          String name,
                          int value,
                          RemoteWrapper extraWrapper) throws RemoteException;

    RemoteWrapper OooOO0(RemoteWrapper wrapper, String name, int value) throws RemoteException;

    RemoteWrapper OooOoO0(RemoteWrapper wrapper, String name, boolean flag) throws RemoteException;

    int OooOoOO(RemoteWrapper wrapper, String name, boolean flag) throws RemoteException;

    RemoteWrapper OooOooo(RemoteWrapper wrapper, String name, int value) throws RemoteException;

    /**
     * Takes no arguments and returns an int from transaction code 6.
     */
    int zzb() throws RemoteException;
}
