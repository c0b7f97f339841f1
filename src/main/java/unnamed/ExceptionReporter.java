/*
 * Both methods always return false; reportWithFlags only runs null checks on the context and
 * throwable, and any exception those checks raise is caught and dropped.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public final class ExceptionReporter {
    @RecentlyNonNull
    public static boolean report(@RecentlyNonNull Context context, @RecentlyNonNull Throwable th) {
        return reportWithFlags(context, th, 536870912);
    }

    public static boolean reportWithFlags(Context context, Throwable th, int i) {
        try {
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
            com.google.android.gms.common.internal.Preconditions.checkNotNull(th);
        } catch (Exception unused) {
        }
        return false;
    }
}
