/*
 * Version policy that uses the remote module whenever it reports a version and falls back to the
 * local one otherwise.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

/**
 * Prefers the remote module: any nonzero remote version selects it (1); only then is the local
 * version consulted, and a nonzero one gives -1.
 */
public final class DynamitePolicyPreferRemote implements DynamiteModule.OooO0O0 {
    @Override
    public final DynamiteModule.OooO0O0.OooO00o OooO00o(Context context, String name,
                                                         DynamiteModule.OooO0O0.OooO0O0_2 source)
            throws DynamiteModule.OooO00o {
        DynamiteModule.OooO0O0.OooO00o result = new DynamiteModule.OooO0O0.OooO00o();
        // A nonzero remote version ends the choice before local is read, so OooO00o stays 0 in
        // that case.
        result.OooO0O0 = source.OooO00o(context, name, true);
        if (result.OooO0O0 != 0) {
            result.OooO0OO = 1;
        } else {
            result.OooO00o = source.OooO0O0(context, name);
            // Example: remote 0 and local 7 select -1; remote 0 and local 0 leave the selection at
            // its default 0.
            if (result.OooO00o != 0) {
                result.OooO0OO = -1;
            }
        }
        return result;
    }
}
