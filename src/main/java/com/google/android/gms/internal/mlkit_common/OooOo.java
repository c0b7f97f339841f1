package com.google.android.gms.internal.mlkit_common;

/**
 * A helper named after a class; its one caller builds it from the name and a null second
 * argument and calls none of its members.
 */
public final class OooOo {
    public final String OooO00o;

    public OooOo(String className, Object unused) {
        this.OooO00o = className;
    }
}
