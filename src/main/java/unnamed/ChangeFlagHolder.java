/*
 * With getAndSet(false), a reader checks and clears the flag in one atomic step, so a single
 * change is picked up by one reader only. getFlag returns the same object as the field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One process-wide flag that observers set when something changed; readers check and clear it.
 */
public final class ChangeFlagHolder {
    public static final AtomicBoolean flag = new AtomicBoolean(false);

    public static AtomicBoolean getFlag() {
        return flag;
    }
}
