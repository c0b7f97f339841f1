package unnamed;

import io.reactivex.functions.BiPredicate;
import java.util.Objects;

public final class ValueUtils {
    public static final BiPredicate<Object, Object> defaultEquivalence = new EqualsEquivalence();

    public static boolean equal(Object obj, Object obj2) {
        // Null-safe: two nulls are equal, and a null never equals a non-null value.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static <T> BiPredicate<T, T> equivalence() {
        // One shared stateless instance serves every type parameter; the unchecked cast is
        // harmless because it only calls equals.
        return (BiPredicate<T, T>) defaultEquivalence;
    }

    public static final class EqualsEquivalence implements BiPredicate<Object, Object> {
        @Override
        public boolean test(Object obj, Object obj2) {
            return ValueUtils.equal(obj, obj2);
        }
    }

    /**
     * Zero counts as invalid; the message names the argument and the rejected value.
     */
    public static int checkPositive(int i, String str) {
        if (i > 0) {
            return i;
        }
        throw new IllegalArgumentException(str + " > 0 required but it was " + i);
    }

    public static <T> T checkNotNull(T t, String str) {
        Objects.requireNonNull(t, str);
        return t;
    }

    public static long checkPositive(long j, String str) {
        if (j > 0) {
            return j;
        }
        throw new IllegalArgumentException(str + " > 0 required but it was " + j);
    }

    public static int compare(int i, int i2) {
        // Explicit comparison avoids the overflow that subtraction could cause.
        return i < i2 ? -1 : i > i2 ? 1 : 0;
    }

    public static int compare(long j, long j2) {
        return j < j2 ? -1 : j > j2 ? 1 : 0;
    }
}
