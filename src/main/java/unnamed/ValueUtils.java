/*
 * Small helpers: null-safe equality, a shared equivalence predicate built on it, positivity and
 * null checks that return their argument, and three-way int and long comparison.
 */
package unnamed;

import io.reactivex.functions.BiPredicate;
import java.util.Objects;

public final class ValueUtils {
    public static final BiPredicate<Object, Object> defaultEquivalence = new EqualsEquivalence();

    public static boolean equal(Object a, Object b) {
        // == covers identical references and two nulls. A null a with a non-null b gives false
        // without calling equals.
        return a == b || (a != null && a.equals(b));
    }

    public static <T> BiPredicate<T, T> equivalence() {
        // Every type parameter gets the same shared instance; the cast is unchecked, but the
        // predicate only ever calls equals.
        return (BiPredicate<T, T>) defaultEquivalence;
    }

    public static final class EqualsEquivalence implements BiPredicate<Object, Object> {
        @Override
        public boolean test(Object a, Object b) {
            return ValueUtils.equal(a, b);
        }
    }

    public static int checkPositive(int value, String paramName) {
        // Zero fails as well as negatives; for example, 0 for "count" gives "count > 0 required
        // but it was 0".
        if (value > 0) {
            return value;
        }
        throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
    }

    public static <T> T checkNotNull(T t, String paramName) {
        Objects.requireNonNull(t, paramName);
        return t;
    }

    public static long checkPositive(long value, String paramName) {
        if (value > 0) {
            return value;
        }
        throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
    }

    public static int compare(int x, int y) {
        return x < y ? -1 : x > y ? 1 : 0;
    }

    public static int compare(long x, long y) {
        return x < y ? -1 : x > y ? 1 : 0;
    }
}
