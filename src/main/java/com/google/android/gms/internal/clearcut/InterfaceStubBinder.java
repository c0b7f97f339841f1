/*
 * Binder stub that attaches itself under the given descriptor and routes incoming calls. Codes up
 * to 16777215 must carry a matching interface token, while larger codes are offered to
 * Binder.onTransact first. Anything not handled there reaches dispatchTransaction.
 */
package com.google.android.gms.internal.clearcut;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStubBinder extends Binder implements IInterface {

  public InterfaceStubBinder(String str) {
    attachInterface(this, str);
  }

  public boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags)
      throws RemoteException {
    throw null;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // For low codes the token check throws SecurityException on a mismatch, and there is no
    // platform fallback. For high codes, a false result from super still falls through to
    // dispatchTransaction.
    if (code <= 16777215) {
      data.enforceInterface(getInterfaceDescriptor());
    } else if (super.onTransact(code, data, reply, flags)) {
      return true;
    }
    return dispatchTransaction(code, data, reply, flags);
  }
}
