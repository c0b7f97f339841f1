/*
 * Static precondition helpers that throw an IllegalArgumentException, a NullPointerException (via
 * Objects.requireNonNull) or an IllegalStateException with the given message when a check fails.
 * The null checks return their argument, so they can be used inline.
 */
package unnamed;

import java.util.Objects;

public final class Checks {
    public static void checkArgument(boolean flag, String s) {
        if(!flag) {
            throw new IllegalArgumentException(s);
        }
    }

    public static <T> T checkNotNull(T object) {
        return Objects.requireNonNull(object);
    }

    public static <T> T checkNotNull(T object, String s) {
        return Objects.requireNonNull(object, s);
    }

    public static void checkState(boolean flag, String s) {
        if(!flag) {
            throw new IllegalStateException(s);
        }
    }
}
