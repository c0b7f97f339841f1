/*
 * Server-side base for ICertData: subclasses supply zzb and zzc, and onCustomTransact sends
 * transaction codes 1 and 2 to them, writing a no-exception header before the result; other codes
 * return false. OooO0oo turns a binder into the interface, preferring a same-process local
 * implementation over a new proxy.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import unnamed.BinderStub;
import unnamed.ParcelUtils;

public abstract class o0ooOOo extends BinderStub implements oo000o {
    public o0ooOOo() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static oo000o OooO0oo(IBinder iBinder) {
        // A null binder gives null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        // Any other local object, or none, falls through to a new o00oO0o proxy.
        return queryLocalInterface instanceof oo000o ? (oo000o) queryLocalInterface : new o00oO0o(iBinder);
    }

    @Override
    public final boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                IObjectWrapper certificate = zzb();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, certificate);
                return true;
            case 2:
                int certificateHash = zzc();
                reply.writeNoException();
                reply.writeInt(certificateHash);
                return true;
            default:
                return false;
        }
    }
}
