/*
 * Declares the remote loader calls that OooOOOO marshals over Binder: three return an int and four
 * return an IObjectWrapper. All but zzb take a wrapper and a name together with either a boolean
 * or an int, and OooO0oO also takes a second wrapper. Every call can throw RemoteException when
 * the remote side fails.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OooOo00 extends IInterface {
    int OooO(IObjectWrapper wrapper, String name, boolean flag) throws RemoteException;

    IObjectWrapper OooO0oO(IObjectWrapper wrapper,
                          String name,
                          int value,
                          IObjectWrapper extraWrapper) throws RemoteException;

    IObjectWrapper OooOO0(IObjectWrapper wrapper, String name, int value) throws RemoteException;

    IObjectWrapper OooOoO0(IObjectWrapper wrapper, String name, boolean flag) throws RemoteException;

    int OooOoOO(IObjectWrapper wrapper, String name, boolean flag) throws RemoteException;

    IObjectWrapper OooOooo(IObjectWrapper wrapper, String name, int value) throws RemoteException;

    int zzb() throws RemoteException;
}
