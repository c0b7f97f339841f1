/*
 * Client-side proxy for a remote binder. A call builds its request with newParcelWithToken, which
 * writes the descriptor token that the receiving stub checks. It then sends the request with
 * transactForReply, or with transactVoid when no result is read. Both send methods recycle the
 * request parcel, so it must not be used again after the call.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

  public RemoteProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  public final String descriptor;

  public final IBinder remote;

  public final Parcel newParcelWithToken() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /**
   * On success the caller owns the returned reply and must recycle it.
   */
  public final Parcel transactForReply(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      this.remote.transact(code, data, reply, 0);
      // readException rethrows an exception that the remote side wrote into the reply. A
      // RuntimeException from it or from transact frees the reply before it propagates.
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return reply;
  }

  public final void transactVoid(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      this.remote.transact(code, data, reply, 0);
      // The reply is checked only for a remote exception and is then recycled along with data,
      // whatever the outcome.
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }
}
