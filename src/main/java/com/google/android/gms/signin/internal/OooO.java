/*
 * Client-side Binder proxy for the sign-in service. OoooOO0 writes a request and a callbacks
 * interface into a parcel that carries the interface token, then sends it as transaction code 12.
 */
package com.google.android.gms.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.RemoteProxy;

import unnamed.ParcelUtils2;

public final class OooO extends RemoteProxy implements OooO0OO {
    public OooO(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    @Override // com.google.android.gms.signin.internal.OooO0OO
    public final void OoooOO0(zai request, OooO00o callbacks) throws RemoteException {
        Parcel data = newParcelWithToken();
        ParcelUtils2.writeParcelable(data, request);
        ParcelUtils2.writeInterface(data, callbacks);
        // No reply payload is read here, so any result has to come back through the callbacks
        // object written above.
        transactVoid(12, data);
    }
}
