/*
 * Turns on a ScheduledThreadPoolExecutor's remove-on-cancel policy through reflection, so
 * cancelled tasks are dropped from its queue at once. The Method is looked up once at class load
 * and reused by every call.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ScheduledExecutorCompat {

    public static final Method removeOnCancelMethod;

    static {
        Method method;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable ignore) {
            // Any lookup failure leaves the field null, which makes every later call return false.
            method = null;
        }
        removeOnCancelMethod = method;
    }

    public static final boolean trySetRemoveOnCancelPolicy(Executor scheduledExecutorService) {
        try {
            ScheduledThreadPoolExecutor threadPoolExecutor = (scheduledExecutorService instanceof ScheduledThreadPoolExecutor)
                            ? (ScheduledThreadPoolExecutor) scheduledExecutorService
                            : null;
            if (threadPoolExecutor == null) {
                return false;
            }
            if (removeOnCancelMethod == null) {
                return false;
            }
            // Returns true only after the reflective call succeeds; exceptions it throws fall to
            // the catch below.
            removeOnCancelMethod.invoke(threadPoolExecutor, Boolean.TRUE);
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

}
