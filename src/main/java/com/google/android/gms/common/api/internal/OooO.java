/*
 * Forwards each background-state change to the manager's handler as message 1 carrying the
 * boolean, so the manager acts on it there rather than inside the lifecycle callback.
 */
package com.google.android.gms.common.api.internal;

public final class OooO implements OooO00o.OooO00o_2 {

    public final OooO0OO OooO00o;

    public OooO(OooO0OO manager) {
        this.OooO00o = manager;
    }

    @Override
    public final void OooO00o(boolean inBackground) {
        OooO0OO.OooO00o(this.OooO00o).sendMessage(OooO0OO.OooO00o(this.OooO00o).obtainMessage(1, Boolean.valueOf(inBackground)));
    }
}
