/*
 * Subclass of ApiClientException built with a fixed message saying the method is unsupported for
 * connectionless clients. It keeps the api object it wraps.
 */
package com.google.android.gms.common.api.internal;

import android.os.Looper;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import unnamed.ApiClientException;

public final class OooOo00<O extends com.google.android.gms.common.api.OooO00o.OooO0o> extends ApiClientException {

    @NotOnlyInitialized
    public final com.google.android.gms.common.api.OooO0OO<O> OooO00o;

    public OooOo00(com.google.android.gms.common.api.OooO0OO<O> api) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.OooO00o = api;
    }

    /**
     * The Looper comes from the wrapped api's OooO0o().
     */
    @Override
    public final Looper OooO00o() {
        return this.OooO00o.OooO0o();
    }
}
