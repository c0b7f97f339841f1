/*
 * Binder interface through which a possibly null GetServiceRequest is sent together with an
 * OooOO0O callbacks object.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

public interface OooOOO extends IInterface {
    void Oooo0o0(@RecentlyNonNull OooOO0O callbacks, @Nullable GetServiceRequest serviceRequest) throws RemoteException;
}
