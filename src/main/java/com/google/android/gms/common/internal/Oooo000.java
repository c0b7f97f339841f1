package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

import unnamed.ConnectionCallback;

/**
 * Forwards a failed connection result to the wrapped callback unchanged.
 */
public final class Oooo000 implements OooO0O0.OooO0O0_2 {
    public final ConnectionCallback OooO00o;

    public Oooo000(ConnectionCallback connectionCallback) {
        this.OooO00o = connectionCallback;
    }

    @Override
    public final void OooO0oo(@NonNull ConnectionResult connectionResult) {
        this.OooO00o.onConnectionError(connectionResult);
    }
}
