/*
 * Turns a binder into an object that fetches an Account. OooO0oo returns the local object when the
 * binder's local interface implements OooOO0, and otherwise wraps the binder in the proxy
 * OooO00o_2. A null binder gives null.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.base.RemoteProxy;

import unnamed.BinderStub;
import unnamed.ParcelUtils2;

public interface OooOO0 extends IInterface {

  @RecentlyNonNull Account zza() throws RemoteException;

  abstract class OooO00o extends BinderStub implements OooOO0 {

    /** Converts an IBinder to an OooOO0, wrapping remote binders in a proxy. */
    @RecentlyNonNull
    public static OooOO0 OooO0oo(@RecentlyNonNull IBinder binder) {
      if (binder == null) {
        return null;
      }
      // This descriptor must match the one given to the proxy at construction, so local lookup and
      // remote calls name the same interface.
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal" +
          ".IAccountAccessor");

      if (iInterface instanceof OooOO0) {
        return (OooOO0) iInterface;
      }

      return new OooO00o_2(binder);
    }

    protected OooO00o() {
      super(null);
    }

    public static final class OooO00o_2 extends RemoteProxy implements OooOO0 {

      public OooO00o_2(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
      }

      /** Reads the account from the reply of transaction 2. */
      @Override
      public final Account zza() throws RemoteException {
        Parcel _data = newParcelWithToken();
        // Transaction code 2 is the one the receiving side must map to zza.
        Parcel _reply = transactForReply(2, _data);
        Account _result = ParcelUtils2.readParcelable(_reply, Account.CREATOR);
        // The Account is read before the reply parcel is recycled.
        _reply.recycle();
        return _result;
      }
    }
  }
}
