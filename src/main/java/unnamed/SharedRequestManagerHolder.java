/*
 * Lazily creates one process-wide PackageHelper and gives every caller that same instance.
 * Creation and lookup are synchronized, so concurrent first calls build only one helper.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

public class SharedRequestManagerHolder {
    public static SharedRequestManagerHolder INSTANCE = new SharedRequestManagerHolder();
    @Nullable
    public PackageHelper requestManager = null;

    @RecentlyNonNull
    public static PackageHelper getRequestManager(@RecentlyNonNull Context context) {
        return INSTANCE.getOrCreate(context);
    }

    public final synchronized PackageHelper getOrCreate(Context context) {
        if (this.requestManager == null) {
            Context appContext;
            // The application context is preferred so that the long-lived helper is not bound to a
            // shorter-lived context. Only the first caller's context is ever used; later contexts
            // are ignored.
            if (context.getApplicationContext() != null) {
                appContext = context.getApplicationContext();
            } else {
                appContext = context;
            }
            this.requestManager = new PackageHelper(appContext);
        }
        return this.requestManager;
    }
}
