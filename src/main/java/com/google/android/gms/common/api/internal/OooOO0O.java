/*
 * Runnable that calls OooO0OO.OooO00o.OooOo00 with its stored client when run.
 */
package com.google.android.gms.common.api.internal;

public final class OooOO0O implements Runnable {
    public final OooO0OO.OooO00o OooO0o0;

    public OooOO0O(OooO0OO.OooO00o client) {
        this.OooO0o0 = client;
    }

    @Override
    public final void run() {
        OooO0OO.OooO00o.OooOo00(this.OooO0o0);
    }
}
