package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import unnamed.ParcelHelper;

/**
 * Client proxy for the ISignInButtonCreator binder interface; the descriptor string must match the
 * remote side exactly.
 */
public final class Oooo0 extends com.google.android.gms.internal.base.OooO0O0 implements o000oOoO {
    public Oooo0(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
    }

    @Override
    public final ObjectWrapper Oooo0OO(ObjectWrapper objectWrapper, zau signInButtonConfig) throws RemoteException {
        Parcel newParcelWithToken = OooO0OO();
        ParcelHelper.writeObjectWrapper(newParcelWithToken, objectWrapper);
        ParcelHelper.writeParcelable(newParcelWithToken, signInButtonConfig);
        // Transaction code 2 selects the remote method, and the argument order written above must
        // match what the remote side reads.
        Parcel transactForReply = OooO0oo(2, newParcelWithToken);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transactForReply.readStrongBinder());
        // The reply is recycled only after the binder has been read out of it.
        transactForReply.recycle();
        return asInterface;
    }
}
