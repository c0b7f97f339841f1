/*
 * Enumerates four field shapes, each of which records whether it holds repeated values; only
 * VECTOR and PACKED_VECTOR pass true.
 */
package com.google.android.gms.internal.clearcut;

public enum o00Ooo {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);
    
    // true for the list-like kinds
    private final boolean zzjk;

    private o00Ooo(boolean repeated) {
        this.zzjk = repeated;
    }
}
