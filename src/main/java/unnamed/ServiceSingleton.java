/*
 * Lazily creates one CrashReporter2 under a lock and returns it. The context and config from the
 * first call are the ones used, and later arguments are ignored.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;

public final class ServiceSingleton {
    public static volatile CrashReporter2 instance;
    public static final ServiceSingleton INSTANCE = new ServiceSingleton();
    public static final Object lock = new Object();

    public final CrashReporter2 getInstance(Context context, ImmutableConfig config) {
        synchronized (ServiceSingleton.lock) {
            if (instance == null) {
                instance = new CrashReporter2(context, config);
            }
            Unit unit = Unit.INSTANCE;
        }
        return instance;
    }
}
