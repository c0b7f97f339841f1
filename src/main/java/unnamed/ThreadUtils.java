/*
 * Creates a thread that runs a given block, applying only the options the caller supplies.
 * createThread$default fills the skipped options from a bit mask before calling createThread.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ThreadUtils {
    /**
     * Priority 0 or below keeps the inherited priority, and a null name or loader keeps the
     * thread's own. With start false the thread is returned unstarted. Start runs last because
     * setDaemon throws IllegalThreadStateException on a live thread.
     */
    public static final Thread createThread(boolean start, boolean isDaemon, final ClassLoader classLoader, String name, int priority, final ResultProducer<Unit> resultProducer) {
        Intrinsics.checkNotNullParameter(resultProducer, "block");
        Thread thread = new Thread() {
            @Override
            public void run() {
                resultProducer.invoke();
            }
        };
        if (isDaemon) {
            thread.setDaemon(true);
        }
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (classLoader != null) {
            thread.setContextClassLoader(classLoader);
        }
        if (start) {
            thread.start();
        }
        return thread;
    }

    /**
     * Each set bit in mask selects a default: 1 start, 2 not daemon, 4 no loader, 8 no name, 16
     * priority -1, which keeps the inherited priority. Example: mask = 28 takes only start and
     * daemon from the caller.
     */
    public static Thread createThread$default(boolean start, boolean isDaemon, ClassLoader classLoader, String name, int priority, ResultProducer resultProducer, int mask, Object obj) {
        if ((mask & 1) != 0) {
            start = true;
        }
        if ((mask & 2) != 0) {
            isDaemon = false;
        }
        if ((mask & 4) != 0) {
            classLoader = null;
        }
        if ((mask & 8) != 0) {
            name = null;
        }
        return createThread(start, isDaemon, classLoader, name, (mask & 16) != 0 ? -1 : priority, resultProducer);
    }
}
