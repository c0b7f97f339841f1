package com.google.android.gms.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.ParcelHelper;

/**
 * Client-side proxy for the sign-in service; the descriptor string passed to the superclass must
 * match the one the remote stub checks.
 */
public final class OooO extends com.google.android.gms.internal.base.OooO0O0 implements OooO0OO {
    public OooO(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    @Override // com.google.android.gms.signin.internal.OooO0OO
    public final void OoooOO0(zak request, OooO00o callbacks) throws RemoteException {
        // Argument order must match the remote reader: request first, then the callback binder;
        // transaction code 12 selects this call.
        Parcel data = OooO0OO();
        ParcelHelper.writeParcelable(data, request);
        ParcelHelper.writeStrongInterface(data, callbacks);
        Ooooo00(12, data);
    }
}
