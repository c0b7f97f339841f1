package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.BinderProxy;
import unnamed.ParcelWriter;
import unnamed.RemoteWrapper;

/**
 * Client proxy for IDynamiteLoaderV2. Transaction codes 2 and 3 share one argument layout:
 * wrapper, name, int, extra wrapper.
 */
public final class DynamiteLoaderV2Proxy extends BinderProxy implements IDynamiteLoaderV2 {

    public DynamiteLoaderV2Proxy(IBinder delegate) {
        super(delegate, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final RemoteWrapper OooO0oO(RemoteWrapper wrapper, String name, int value, RemoteWrapper extraWrapper)
            throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeRemoteWrapper(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelWriter.writeRemoteWrapper(data, extraWrapper);
        // Code 2 on this interface; it is distinct from code 8 on the V1 proxy even though the
        // signature matches.
        Parcel reply = transactAndRead(2, data);
        RemoteWrapper retval = RemoteWrapper.Adapter.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return retval;
    }

    @Override
    public final RemoteWrapper OoooOo0(RemoteWrapper wrapper, String name, int value, RemoteWrapper extraWrapper)
            throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeRemoteWrapper(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelWriter.writeRemoteWrapper(data, extraWrapper);
        // Code 3; changing the order of the written arguments breaks the service-side
        // unmarshalling.
        Parcel reply = transactAndRead(3, data);
        RemoteWrapper retval = RemoteWrapper.Adapter.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return retval;
    }
}
