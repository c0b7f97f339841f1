/*
 * Client-side Binder proxy for the IDynamiteLoader interface. Each method builds a request parcel
 * through newParcelWithToken, writes its arguments, sends a fixed transaction code with
 * transactForReply, and reads one int or one binder from the reply before recycling it. The
 * argument order and the codes 2 to 8 must match the remote implementation exactly, because the
 * receiving side reads fields by position and picks the method by code alone.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.RemoteProxy;
import unnamed.ParcelUtils;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class OooOOOO extends RemoteProxy implements OooOo00 {

    public OooOOOO(IBinder delegate) {
        // The descriptor is handed to RemoteProxy, and the remote stub checks the interface token
        // against it, so this string must stay identical to the stub's.
        super(delegate, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final int OooO(IObjectWrapper wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = newParcelWithToken();
        // The wrapper is sent as a strong binder, then the string, then the boolean, under
        // transaction code 3.
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        ParcelUtils.writeBoolean(data, flag);
        Parcel reply = transactForReply(3, data);
        int retval = reply.readInt();
        reply.recycle();
        return retval;
    }

    @Override
    public final IObjectWrapper OooO0oO(IObjectWrapper wrapper, String name, int value, IObjectWrapper extraWrapper)
            throws RemoteException {
        Parcel data = newParcelWithToken();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        // The second wrapper goes last, after the int, under code 8.
        ParcelUtils.writeStrongInterface(data, extraWrapper);
        Parcel reply = transactForReply(8, data);
        // The binder in the reply is turned back into an IObjectWrapper proxy through asInterface.
        IObjectWrapper retval = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return retval;
    }

    @Override
    public final IObjectWrapper OooOO0(IObjectWrapper wrapper, String name, int value) throws RemoteException {
        Parcel data = newParcelWithToken();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        Parcel reply = transactForReply(2, data);
        IObjectWrapper retval = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return retval;
    }

    @Override
    public final IObjectWrapper OooOoO0(IObjectWrapper wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = newParcelWithToken();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        ParcelUtils.writeBoolean(data, flag);
        Parcel reply = transactForReply(7, data);
        IObjectWrapper retval = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return retval;
    }

    @Override
    public final int OooOoOO(IObjectWrapper wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = newParcelWithToken();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        ParcelUtils.writeBoolean(data, flag);
        // Uses the same argument layout as OooO but is sent as code 5, so the two calls differ
        // only in the remote method they reach.
        Parcel reply = transactForReply(5, data);
        int retval = reply.readInt();
        reply.recycle();
        return retval;
    }

    @Override
    public final IObjectWrapper OooOooo(IObjectWrapper wrapper, String name, int value) throws RemoteException {
        Parcel data = newParcelWithToken();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        // Uses the same layout as OooOO0, which is sent as code 2, but is sent as code 4.
        Parcel reply = transactForReply(4, data);
        IObjectWrapper retval = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return retval;
    }

    @Override
    public final int zzb() throws RemoteException {
        // Nothing is written beyond what newParcelWithToken sets up, and the reply carries a
        // single int.
        Parcel data = newParcelWithToken();
        Parcel reply = transactForReply(6, data);
        int retval = reply.readInt();
        reply.recycle();
        return retval;
    }
}
