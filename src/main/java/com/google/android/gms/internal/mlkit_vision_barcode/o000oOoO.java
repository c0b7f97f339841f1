/*
 * Binder base whose onTransact checks the caller's interface token, or lets Binder try system
 * codes, before passing calls on to OooO0OO.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class o000oOoO extends Binder implements IInterface {

    public o000oOoO(String descriptor) {
        // Registers this object as the local implementation for the descriptor.
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean OooO0OO(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        throw null;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // codes above LAST_CALL_TRANSACTION are offered to Binder first
        if(code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) return true;
        } else data.enforceInterface(this.getInterfaceDescriptor());

        // Reached for app codes once enforceInterface passes, since it throws on a token mismatch,
        // and for high codes that Binder declined.
        return this.OooO0OO(code, data, reply, flags);
    }
}
