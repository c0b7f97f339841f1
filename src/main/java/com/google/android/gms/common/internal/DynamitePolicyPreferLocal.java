/*
 * Version policy that uses the bundled module whenever one exists and falls back to the remote one
 * only when it does not.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

/**
 * Prefers the local module: a nonzero local version gives -1 without querying remote; otherwise a
 * nonzero remote version gives 1.
 */
public final class DynamitePolicyPreferLocal implements DynamiteModule.OooO0O0 {
    @Override
    public final DynamiteModule.OooO0O0.OooO00o OooO00o(Context context, String name,
                                                         DynamiteModule.OooO0O0.OooO0O0_2 source)
            throws DynamiteModule.OooO00o {
        DynamiteModule.OooO0O0.OooO00o result = new DynamiteModule.OooO0O0.OooO00o();
        result.OooO00o = source.OooO0O0(context, name);
        // When local wins, remote is never queried, so OooO0O0 stays 0.
        if (result.OooO00o != 0) {
            result.OooO0OO = -1;
        } else {
            result.OooO0O0 = source.OooO00o(context, name, true);
            // Local 0 and remote 0 leave OooO0OO at its default 0, meaning no module.
            if (result.OooO0O0 != 0) {
                result.OooO0OO = 1;
            }
        }
        return result;
    }
}
