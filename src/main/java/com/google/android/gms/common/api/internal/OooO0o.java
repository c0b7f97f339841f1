/*
 * Adds two abstract per-client checks to OooOo: an optional Feature array and a boolean query.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public abstract class OooO0o extends OooOo {
    public OooO0o(int callType) {
        super(callType);
    }

    @Nullable
    public abstract Feature[] OooO0oO(OooO0OO.OooO00o<?> client);

    public abstract boolean OooO0oo(OooO0OO.OooO00o<?> client);
}
