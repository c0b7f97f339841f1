/*
 * Sends both loader calls across a binder to a remote service. Each call starts a request parcel
 * with newParcelWithToken and writes the two wrappers, the name and the int in a fixed order. It
 * then sends the parcel with transactForReply under its own code and reads back one strong binder
 * as an IObjectWrapper. Because the methods differ only in that code, the service tells them apart
 * by the code alone.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.RemoteProxy;
import unnamed.ParcelUtils;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client proxy for IDynamiteLoaderV2. Transaction codes 2 and 3 share one argument layout:
 * wrapper, name, int, extra wrapper.
 */
public final class DynamiteLoaderV2Proxy extends RemoteProxy implements IDynamiteLoaderV2 {

    public DynamiteLoaderV2Proxy(IBinder delegate) {
        // The interface name goes to RemoteProxy together with the binder that every transaction
        // below uses.
        super(delegate, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final IObjectWrapper OooO0oO(IObjectWrapper wrapper, String name, int value, IObjectWrapper extraWrapper)
            throws RemoteException {
        Parcel data = newParcelWithToken();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelUtils.writeStrongInterface(data, extraWrapper);
        // Code 2 on this interface; it is distinct from code 8 on the V1 proxy even though the
        // signature matches.
        Parcel reply = transactForReply(2, data);
        // asInterface turns the returned binder into an IObjectWrapper, and the reply is recycled
        // only after that binder has been read out of it.
        IObjectWrapper retval = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return retval;
    }

    @Override
    public final IObjectWrapper OoooOo0(IObjectWrapper wrapper, String name, int value, IObjectWrapper extraWrapper)
            throws RemoteException {
        Parcel data = newParcelWithToken();
        ParcelUtils.writeStrongInterface(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelUtils.writeStrongInterface(data, extraWrapper);
        // Code 3; changing the order of the written arguments breaks the service-side
        // unmarshalling.
        Parcel reply = transactForReply(3, data);
        // Same reply handling as the code-2 call: read the binder first, then recycle the reply.
        IObjectWrapper retval = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return retval;
    }
}
