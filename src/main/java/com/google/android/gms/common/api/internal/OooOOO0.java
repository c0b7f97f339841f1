/*
 * Callback whose OooO00o posts an OooOOO to the outer manager's handler, so the sign-out
 * disconnect runs there.
 */
package com.google.android.gms.common.api.internal;

public final class OooOOO0 implements com.google.android.gms.common.internal.OooO0O0.OooO {

    public final OooO0OO.OooO00o OooO00o;

    public OooOOO0(OooO0OO.OooO00o client) {
        this.OooO00o = client;
    }

    @Override
    public final void OooO00o() {
        OooO0OO.OooO00o(this.OooO00o.this$0).post(new OooOOO(this));
    }
}
