/*
 * Runnable that passes its stored client and int code to OooO0OO.OooO00o.OooOO0O on whatever
 * thread runs it.
 */
package com.google.android.gms.common.api.internal;

public final class OooOO0 implements Runnable {

    public final OooO0OO.OooO00o OooO0o;
    public final int OooO0o0;

    public OooOO0(OooO0OO.OooO00o client, int code) {
        this.OooO0o = client;
        this.OooO0o0 = code;
    }

    @Override
    public final void run() {
        OooO0OO.OooO00o.OooOO0O(this.OooO0o, this.OooO0o0);
    }
}
