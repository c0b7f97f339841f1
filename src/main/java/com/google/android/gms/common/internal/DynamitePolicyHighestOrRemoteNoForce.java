/*
 * Version policy that selects the higher version, avoiding the forced remote update when a local
 * module is already present.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

/**
 * Like OooO, reading local first and skipping the remote update when local exists, but ties favour
 * remote: local 4 and remote 4 gives 1.
 */
public final class DynamitePolicyHighestOrRemoteNoForce implements DynamiteModule.OooO0O0 {
    @Override
    public final DynamiteModule.OooO0O0.OooO00o OooO00o(Context context, String name,
                                                         DynamiteModule.OooO0O0.OooO0O0_2 source)
            throws DynamiteModule.OooO00o {
        DynamiteModule.OooO0O0.OooO00o result = new DynamiteModule.OooO0O0.OooO00o();
        result.OooO00o = source.OooO0O0(context, name);
        // With a local version present, remote is read without the update flag; only when local is
        // 0 is remote asked with it.
        if (result.OooO00o != 0) {
            result.OooO0O0 = source.OooO00o(context, name, false);
        } else {
            result.OooO0O0 = source.OooO00o(context, name, true);
        }
        if (result.OooO00o == 0 && result.OooO0O0 == 0) {
            result.OooO0OO = 0;
        } else if (result.OooO0O0 >= result.OooO00o) {
            result.OooO0OO = 1;
        } else {
            result.OooO0OO = -1;
        }
        return result;
    }
}
