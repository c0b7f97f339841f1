/*
 * Declares an Android binder interface, since it extends IInterface, whose nine methods may each
 * throw RemoteException across the process boundary. Eight take a Status first, paired with a
 * long, a zzc, a zze array or nothing else.
 */
package com.google.android.gms.internal.clearcut;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public interface o00O00 extends IInterface {
  void OooOO0O(final Status p0, final long p1) throws RemoteException;
  
  void Oooo000(final Status p0, final long p1) throws RemoteException;
  
  void OooOo00(final Status p0, final zzc p1) throws RemoteException;
  
  void OoooO00(final Status p0, final zze[] p1) throws RemoteException;
  
  /**
   * The only method here without a Status; it carries just a DataHolder.
   */
  void OooOO0o(final DataHolder p0) throws RemoteException;
  
  void OooOooO(final Status p0, final zzc p1) throws RemoteException;
  
  void OooOo(final Status p0) throws RemoteException;
  
  void OooOo0(final Status p0) throws RemoteException;
  
  void OooOoo(final Status p0) throws RemoteException;
}
