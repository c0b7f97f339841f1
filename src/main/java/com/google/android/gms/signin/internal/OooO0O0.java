/*
 * Adapter over the callback stub that makes five callbacks final and empty. OooO0o's dispatcher
 * still unparcels the payloads of transactions 3, 4, 6, 7 and 9 and acknowledges them, but drops
 * their contents. Only code 8 reaches a subclass, through OooOoO.
 */
package com.google.android.gms.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

// Ignores every callback except OooOoO, which subclasses handle.
public abstract class OooO0O0 extends OooO0o {
    /**
     * These methods are final, so no subclass can see the status or account carried by transaction
     * 7.
     */
    @Override // com.google.android.gms.signin.internal.OooO0o, com.google.android.gms.signin.internal.OooO00o
    public final void Oooo0(Status status, GoogleSignInAccount googleSignInAccount) throws RemoteException {
    }

    @Override // com.google.android.gms.signin.internal.OooO0o, com.google.android.gms.signin.internal.OooO00o
    public final void OoooO(zag response) throws RemoteException {
    }

    @Override // com.google.android.gms.signin.internal.OooO0o, com.google.android.gms.signin.internal.OooO00o
    public final void OoooOOO(ConnectionResult connectionResult, zaa response) throws RemoteException {
    }

    /**
     * Transactions 6 and 4 both carry only a Status. This method handles 6 and the next one
     * handles 4, and both results are discarded.
     */
    @Override // com.google.android.gms.signin.internal.OooO0o, com.google.android.gms.signin.internal.OooO00o
    public final void OoooOOo(Status status) throws RemoteException {
    }

    @Override // com.google.android.gms.signin.internal.OooO0o, com.google.android.gms.signin.internal.OooO00o
    public final void o000oOoO(Status status) throws RemoteException {
    }
}
