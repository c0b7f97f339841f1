/*
 * Feeds the coroutine scheduler time readings from System.nanoTime through one shared instance.
 */
package unnamed;

import kotlinx.coroutines.scheduling.SchedulerTimeSource;

public final class NanoTimeSource extends SchedulerTimeSource {
    public static final NanoTimeSource INSTANCE = new NanoTimeSource();

    @Override
    public long nanoTime() {
        // Only the differences between readings are meaningful.
        return System.nanoTime();
    }
}
