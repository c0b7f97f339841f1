/*
 * Client proxy for the remote ICertData interface. Transaction 1 returns a wrapped object read as
 * a strong binder, and transaction 2 returns an int. Both send only the interface token, and each
 * reply parcel is recycled after the value is read.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.base.RemoteProxy;

public final class o00oO0o extends RemoteProxy implements oo000o {
    public o00oO0o(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final IObjectWrapper zzb() throws RemoteException {
        Parcel transactForReply = transactForReply(1, newParcelWithToken());
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override
    public final int zzc() throws RemoteException {
        Parcel transactForReply = transactForReply(2, newParcelWithToken());
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }
}
