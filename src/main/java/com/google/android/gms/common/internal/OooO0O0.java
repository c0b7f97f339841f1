/*
 * Adapts the two static DynamiteModule lookups to the OooO0O0_2 interface that the selection
 * classes query. OooO0O0 forwards to DynamiteModule.OooO00o, and OooO00o forwards to
 * DynamiteModule.OooO0Oo with the flag passed through.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

public final class OooO0O0 implements DynamiteModule.OooO0O0.OooO0O0_2 {
    @Override
    public final int OooO00o(Context context, String moduleId,
                             boolean updateLocalModule) throws DynamiteModule.OooO00o {
        return DynamiteModule.OooO0Oo(context, moduleId, updateLocalModule);
    }

    @Override
    public final int OooO0O0(Context context, String moduleId) {
        return DynamiteModule.OooO00o(context, moduleId);
    }
}
