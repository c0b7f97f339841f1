/*
 * Client proxy for one-way calls to a remote binder. A request is started with newParcelWithToken,
 * so it begins with the descriptor token, and is then handed to transactOneWay, after which the
 * parcel is gone. asBinder returns the wrapped remote binder rather than this object.
 */
package com.google.android.gms.internal.clearcut;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class OneWayProxy implements IInterface {

  public OneWayProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  public final String descriptor;

  public final IBinder remote;

  public final Parcel newParcelWithToken() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  /**
   * Sends code i with FLAG_ONEWAY (1), so no reply parcel is passed. The parcel is always recycled.
   */
  public final void transactOneWay(int i, Parcel parcel) throws RemoteException {
    try {
      remote.transact(i, parcel, null, 1);
    } finally {
      parcel.recycle();
    }
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }
}
