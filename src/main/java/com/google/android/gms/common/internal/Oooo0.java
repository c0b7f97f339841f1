/*
 * Client-side Binder proxy for the remote ISignInButtonCreator interface: its one call writes a
 * wrapped object and a config parcelable after the interface token, sends transaction code 2, and
 * unwraps the strong binder in the reply as an IObjectWrapper.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.base.RemoteProxy;

import unnamed.ParcelUtils2;

public final class Oooo0 extends RemoteProxy implements o000oOoO {
    public Oooo0(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
    }

    @Override
    public final IObjectWrapper Oooo0OO(IObjectWrapper objectWrapper, zax signInButtonConfig) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        ParcelUtils2.writeInterface(newParcelWithToken, objectWrapper);
        ParcelUtils2.writeParcelable(newParcelWithToken, signInButtonConfig);
        Parcel transactForReply = transactForReply(2, newParcelWithToken);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactForReply.readStrongBinder());
        // The reply parcel is recycled only after the binder has been read from it.
        transactForReply.recycle();
        return asInterface;
    }
}
