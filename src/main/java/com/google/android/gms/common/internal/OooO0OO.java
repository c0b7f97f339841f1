/*
 * Decides from the source's three-argument query alone, called with false, and never sets the
 * result's OooO00o field; OooO0OO is 0 when that value is 0 and 1 for any other value, negative
 * ones included.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

public final class OooO0OO implements DynamiteModule.OooO0O0 {
    @Override
    public final DynamiteModule.OooO0O0.OooO00o OooO00o(Context context, String name,
                                                         DynamiteModule.OooO0O0.OooO0O0_2 source)
            throws DynamiteModule.OooO00o {
        DynamiteModule.OooO0O0.OooO00o result = new DynamiteModule.OooO0O0.OooO00o();
        result.OooO0O0 = source.OooO00o(context, name, false);
        if (result.OooO0O0 == 0) {
            result.OooO0OO = 0;
        } else {
            result.OooO0OO = 1;
        }
        return result;
    }
}
