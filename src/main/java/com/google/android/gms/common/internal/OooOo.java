package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

/**
 * Adapts ConnectionCallbacks to the base client's callback type by passing connection and
 * suspension events through unchanged.
 */
public final class OooOo implements BaseGmsClient.BaseConnectionCallbacks {
    /**
     * Every event goes to this object, so a null value fails on the first event.
     */
    public final ConnectionCallbacks OooO00o;

    public OooOo(ConnectionCallbacks callbacks) {
        OooO00o = callbacks;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        OooO00o.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        OooO00o.onConnectionSuspended(cause);
    }
}
