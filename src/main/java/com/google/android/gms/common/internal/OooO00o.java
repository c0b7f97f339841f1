package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

public abstract class OooO00o extends OooOO0.OooO00o {

  /** Returns the accessor's account, or null if the accessor is null or the call fails. */
  @RecentlyNullable
  public static Account Ooooo00(@RecentlyNonNull OooOO0 accessor) {
    if (accessor != null) {
      // Clearing the calling identity makes the remote call run as this process rather than as the
      // binder caller; the finally block restores it on every exit path.
      final long callingId = Binder.clearCallingIdentity();
      try {
        return accessor.zza();
      } catch (RemoteException remoteException) {
      } finally {
        Binder.restoreCallingIdentity(callingId);
      }
    }
    // Reached when the accessor is null or zza() throws RemoteException, which is swallowed above.
    return null;
  }
}
