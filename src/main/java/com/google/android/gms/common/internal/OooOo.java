package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

import unnamed.ConnectionListener;

/**
 * Adapts a ConnectionListener to the base client's callback interface by forwarding each call
 * unchanged.
 */
public final class OooOo implements OooO0O0.OooO00o {
    public final ConnectionListener OooO00o;

    public OooOo(ConnectionListener callbacks) {
        OooO00o = callbacks;
    }

    @Override
    public final void OooO0OO(@Nullable Bundle bundle) {
        // The bundle may be null and is passed on as is.
        OooO00o.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        OooO00o.onConnectionSuspended(cause);
    }
}
