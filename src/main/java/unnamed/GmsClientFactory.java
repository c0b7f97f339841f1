/*
 * Builds a LegacyGmsClient from the given context, looper, client settings and connection
 * callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class GmsClientFactory extends com.google.android.gms.common.api.OooO00o.OooO00o_2 {
    @Override
    public final com.google.android.gms.common.api.OooO00o.OooOO0 OooO0O0(Context context, Looper looper,
            com.google.android.gms.common.internal.OooO0OO clientSettings, Object options,
            com.google.android.gms.common.api.OooO0o.OooO00o connectionCallbacks,
            com.google.android.gms.common.api.OooO0o.OooO0O0 connectionFailedListener) {
        // The caller's options are not passed on; StubApiOptions.defaultBundle() goes in their
        // place, with false as the third argument.
        return new LegacyGmsClient(context, looper, false, clientSettings, StubApiOptions.defaultBundle(), connectionCallbacks, connectionFailedListener);
    }
}
