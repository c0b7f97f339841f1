/*
 * Binder base that registers itself as the local interface for its descriptor and routes each
 * incoming call. Codes up to 16777215 must start with a matching interface token, while larger
 * codes go first to the platform Binder handling. Whatever is not handled there goes to
 * dispatchTransaction.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
  public InterfaceStub(final String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    boolean handled = false;
    if (code > 16777215) {
      handled = super.onTransact(code, data, reply, flags);
    } else {
      // enforceInterface throws SecurityException when the token in data differs from this
      // descriptor, so a mismatched call never reaches dispatchTransaction.
      data.enforceInterface(getInterfaceDescriptor());
    }
    if (handled) {
      return true;
    }
    return dispatchTransaction(code, data, reply, flags);
  }

  public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    throw null;
  }
}
