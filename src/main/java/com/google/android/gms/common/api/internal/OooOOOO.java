package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Applies a connection result to the client registered for these sign-in callbacks. The client
 * state is looked up in the manager's OooOo0O() map by the callbacks' OooO0Oo() key. When
 * o0Oo0oo() is true, the callbacks' flag is set and the client either finishes through OooO0oo or
 * is asked for its service. Otherwise the result is passed straight to the client state's OooO0oo.
 */
public final class OooOOOO implements Runnable {
    public final OooO0OO.OooO0OO_2 OooO0o;
    public final ConnectionResult OooO0o0;

    public OooOOOO(OooO0OO.OooO0OO_2 signInCallbacks, ConnectionResult connectionResult) {
        this.OooO0o = signInCallbacks;
        this.OooO0o0 = connectionResult;
    }

    @Override
    public final void run() {
        OooO0OO.OooO00o clientState = (OooO0OO.OooO00o) OooO0OO.OooOo0O(this.OooO0o.this$0)
                .get(OooO0OO.OooO0OO_2.OooO0Oo(this.OooO0o));
        // The client may have left the map since this was posted; in that case the result is
        // dropped.
        if (clientState == null) {
            return;
        }
        if (this.OooO0o0.o0Oo0oo()) {
            OooO0OO.OooO0OO_2.OooO0o(this.OooO0o, true);
            // If OooO0o0() is already true on the client, OooO0oo on the callbacks finishes
            // without asking for the service again.
            if (OooO0OO.OooO0OO_2.OooO0oO(this.OooO0o).OooO0o0()) {
                OooO0OO.OooO0OO_2.OooO0oo(this.OooO0o);
            } else {
                try {
                    OooO0OO.OooO0OO_2.OooO0oO(this.OooO0o).OooO0oo(null,
                            OooO0OO.OooO0OO_2.OooO0oO(this.OooO0o).OooO0oO());
                } catch (SecurityException e) {
                    OooO0OO.OooO0OO_2.OooO0oO(this.OooO0o).OooO00o("Failed to get " +
                            "service from broker.");
                    clientState.OooO0oo(new ConnectionResult(10));
                }
            }
        } else {
            clientState.OooO0oo(this.OooO0o0);
        }
    }
}
