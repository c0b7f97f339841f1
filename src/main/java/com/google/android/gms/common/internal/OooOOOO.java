package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.BinderProxy;
import unnamed.ParcelWriter;
import unnamed.RemoteWrapper;

/**
 * Client proxy for the IDynamiteLoader binder interface. Each method writes its arguments in a
 * fixed order and sends a fixed transaction code; the order and codes must match the service side
 * exactly.
 */
public final class OooOOOO extends BinderProxy implements OooOo00 {

    public OooOOOO(IBinder delegate) {
        // The descriptor string identifies the interface on the wire and must equal the remote
        // one.
        super(delegate, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final int OooO(RemoteWrapper wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeRemoteWrapper(data, wrapper);
        data.writeString(name);
        ParcelWriter.writeBoolean(data, flag);
        // Transaction code 3. The reply is recycled after the int is read, so it must not be
        // touched afterwards.
        Parcel reply = transactAndRead(3, data);
        int retval = reply.readInt();
        reply.recycle();
        return retval;
    }

    @Override
    public final RemoteWrapper OooO0oO(RemoteWrapper wrapper, String name, int value, RemoteWrapper extraWrapper)
            throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeRemoteWrapper(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelWriter.writeRemoteWrapper(data, extraWrapper);
        // Code 8; a null binder in the reply yields whatever fromBinder returns for null.
        Parcel reply = transactAndRead(8, data);
        RemoteWrapper retval = RemoteWrapper.Adapter.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return retval;
    }

    @Override
    public final RemoteWrapper OooOO0(RemoteWrapper wrapper, String name, int value) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeRemoteWrapper(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        // Code 2: wrapper, name and int, in that order.
        Parcel reply = transactAndRead(2, data);
        RemoteWrapper retval = RemoteWrapper.Adapter.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return retval;
    }

    @Override
    public final RemoteWrapper OooOoO0(RemoteWrapper wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeRemoteWrapper(data, wrapper);
        data.writeString(name);
        ParcelWriter.writeBoolean(data, flag);
        // Code 7: wrapper, name and boolean.
        Parcel reply = transactAndRead(7, data);
        RemoteWrapper retval = RemoteWrapper.Adapter.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return retval;
    }

    @Override
    public final int OooOoOO(RemoteWrapper wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeRemoteWrapper(data, wrapper);
        data.writeString(name);
        ParcelWriter.writeBoolean(data, flag);
        // Code 5: same argument layout as code 3, int result.
        Parcel reply = transactAndRead(5, data);
        int retval = reply.readInt();
        reply.recycle();
        return retval;
    }

    @Override
    public final RemoteWrapper OooOooo(RemoteWrapper wrapper, String name, int value) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeRemoteWrapper(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        // Code 4: wrapper, name and int, returning a wrapper.
        Parcel reply = transactAndRead(4, data);
        RemoteWrapper retval = RemoteWrapper.Adapter.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return retval;
    }

    @Override
    public final int zzb() throws RemoteException {
        Parcel data = obtainParcel();
        // Code 6 sends no arguments beyond what obtainParcel writes and reads back a single int.
        Parcel reply = transactAndRead(6, data);
        int retval = reply.readInt();
        reply.recycle();
        return retval;
    }
}
