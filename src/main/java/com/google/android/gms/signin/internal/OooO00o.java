/*
 * Callbacks the sign-in service uses to report results over Binder. OooO0o maps incoming
 * transactions 3, 4, 6, 7, 8 and 9 onto these six methods, and OooO0O0 leaves every one except
 * OooOoO empty.
 */
package com.google.android.gms.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public interface OooO00o extends IInterface {
    void OoooOOO(ConnectionResult connectionResult, zaa response) throws RemoteException;

    void o000oOoO(Status status) throws RemoteException;

    /**
     * Called for transaction code 8 with a zak payload. It is the only callback that OooO0O0
     * leaves for subclasses.
     */
    void OooOoO(zak response) throws RemoteException;

    void Oooo0(Status status, GoogleSignInAccount googleSignInAccount) throws RemoteException;

    void OoooO(zag response) throws RemoteException;

    void OoooOOo(Status status) throws RemoteException;
}
