/*
 * Adapts an OnConnectionFailedListener to the BaseGmsClient failure-listener type by forwarding
 * each onConnectionFailed call, with its ConnectionResult unchanged, to the wrapped listener.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class Oooo000 implements BaseGmsClient.BaseOnConnectionFailedListener {
    /**
     * Receives every failure result passed to this adapter.
     */
    public final OnConnectionFailedListener OooO00o;

    public Oooo000(OnConnectionFailedListener connectionCallback) {
        this.OooO00o = connectionCallback;
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        this.OooO00o.onConnectionFailed(connectionResult);
    }
}
