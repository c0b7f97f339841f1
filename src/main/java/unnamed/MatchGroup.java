/*
 * Pairs a captured string with the IntRange of its indices. Both must be non-null at construction,
 * and equals, hashCode and toString are all derived from the two fields together.
 */
package unnamed;

import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

/**
 * A captured value together with its range of indices.
 */
public final class MatchGroup {
    public final String value;
    public final IntRange range;

    public MatchGroup(String value, IntRange range) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(range, "range");
        this.value = value;
        this.range = range;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MatchGroup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((MatchGroup)object).value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.range, ((MatchGroup)object).range)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two hashes with multiplier 31, consistent with equals: an equal value and
        // range always give an equal hash.
        return this.value.hashCode() * 31 + this.range.hashCode();
    }

    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
