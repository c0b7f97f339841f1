/*
 * Runs on the manager's handler and calls OooO00o on the client's OooOoO0() object. The message is
 * that object's class name plus "disconnecting because it was signed out."
 */
package com.google.android.gms.common.api.internal;

public final class OooOOO implements Runnable {

    public final OooOOO0 OooO0o0;

    public OooOOO(OooOOO0 signOutHandler) {
        this.OooO0o0 = signOutHandler;
    }

    @Override
    public final void run() {
        OooO0OO.OooO00o.OooOoO0(this.OooO0o0.OooO00o).OooO00o(
                OooO0OO.OooO00o.OooOoO0(this.OooO0o0.OooO00o).getClass().getName() + " " +
                        "disconnecting because it was signed out.");
    }
}
