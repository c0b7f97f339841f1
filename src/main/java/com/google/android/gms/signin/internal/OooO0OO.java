/*
 * Sign-in service contract. OooO implements it as a proxy that sends transaction 12.
 */
package com.google.android.gms.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OooO0OO extends IInterface {
    void OoooOO0(zai request, OooO00o callbacks) throws RemoteException;
}
