/*
 * Records, for each throwable, the exceptions suppressed into it by adding them to a collection
 * held in a ThrowableTracker. A throwable cannot suppress itself: that case throws
 * IllegalArgumentException with the throwable as cause.
 */
package unnamed;

import java.util.Collection;

/**
 * Records suppressed exceptions for each thrown exception.
 */
public final class ThrowableSuppressor extends SuppressionHandler {
    public final ThrowableTracker suppressedMap = new ThrowableTracker();

    public final void onSuppressed(Throwable currentThrowable, Throwable suppressedException) {
        // A reference comparison, so a distinct but equal throwable is still accepted.
        if (suppressedException == currentThrowable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressedException);
        } else {
            Collection suppressed = this.suppressedMap.getThrowables(currentThrowable, true);
            suppressed.add(suppressedException);
        }
    }
}
