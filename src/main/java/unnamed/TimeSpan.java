/*
 * Range of long values from start to end inclusive, built on TimeRange with step 1 and exposed as
 * kg<Long> through the boxed getStart and getEndInclusive. A span whose start is greater than its
 * end counts as empty. All empty spans are equal to each other and hash to -1, while non-empty
 * spans compare and hash by both ends.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeSpan extends TimeRange implements kg<Long> {

    public TimeSpan(long j, long j2) {
        super(j, j2, 1L);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
        // The span built here, 1..0, is empty and is not kept.
        new TimeSpan(1L, 0L);
    }

    @Override
    public Long getEndInclusive() {
        return Long.valueOf(getEndValue());
    }

    @Override
    public Long getStart() {
        return Long.valueOf(getStartValue());
    }

    public boolean equals(Object obj) {
        return (obj instanceof TimeSpan) && (isEmpty() ? ((TimeSpan) obj).isEmpty() : !(getStartValue() != ((TimeSpan) obj).getStartValue() || getEndValue() != ((TimeSpan) obj).getEndValue()));
    }

    @Override
    public boolean isEmpty() {
        return getStartValue() > getEndValue();
    }

    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: 2..5 gives 31*2 + 5 = 67, since Long.hashCode of a small non-negative value is
        // that value.
        return (int) ((Long.valueOf(getStartValue()).hashCode() * 31) + Long.valueOf(getEndValue()).hashCode());
    }

    public String toString() {
        // Empty spans print in the same way, for example 1..0.
        return getStartValue() + ".." + getEndValue();
    }
}
