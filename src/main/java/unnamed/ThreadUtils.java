package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ThreadUtils {
    /**
     * The thread is fully configured before start, because setDaemon throws once it is running.
     * Priority is applied only when positive and must then lie in 1..10, or setPriority throws.
     */
    public static final Thread createThread(boolean z, boolean z2, final ClassLoader classLoader, String str, int i, final ResultProducer<Unit> resultProducer) {
        Intrinsics.checkNotNullParameter(resultProducer, "block");
        Thread thread = new Thread() {
            @Override
            public void run() {
                resultProducer.invoke();
            }
        };
        if (z2) {
            thread.setDaemon(true);
        }
        if (i > 0) {
            thread.setPriority(i);
        }
        if (str != null) {
            thread.setName(str);
        }
        if (classLoader != null) {
            thread.setContextClassLoader(classLoader);
        }
        if (z) {
            thread.start();
        }
        return thread;
    }

    /**
     * Each set bit in i2 selects a default: 1 start, 2 not daemon, 4 no loader, 8 no name, 16
     * priority -1, which keeps the inherited priority. Example: i2 = 28 takes only start and
     * daemon from the caller.
     */
    public static Thread createThread$default(boolean z, boolean z2, ClassLoader classLoader, String str, int i, ResultProducer resultProducer, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            z = true;
        }
        if ((i2 & 2) != 0) {
            z2 = false;
        }
        if ((i2 & 4) != 0) {
            classLoader = null;
        }
        if ((i2 & 8) != 0) {
            str = null;
        }
        return createThread(z, z2, classLoader, str, (i2 & 16) != 0 ? -1 : i, resultProducer);
    }
}
