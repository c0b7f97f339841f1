/*
 * Holds an immutable, serializable pair of two values of any types, compared and hashed by both
 * values, with nulls allowed.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Pair2<A, B> implements Serializable {
    private final A first;
    private final B second;

    public Pair2(A a, B b) {
        this.first = a;
        this.second = b;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    @Override
    public String toString() {
        // Prints nulls as "null"; e.g. "(1, null)".
        return "(" + this.first + ", " + this.second + ')';
    }

    public final A getFirstValue() {
        return this.first;
    }

    public final B getSecondValue() {
        return this.second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.first, pair.first) || !Intrinsics.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        A a = this.first;
        int i = 0;
        // Computes 31 * hash(first) + hash(second), using 0 for null; e.g. a first hash of 2 and a
        // null second give 62.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        if (b != null) {
            i = b.hashCode();
        }
        return hashCode + i;
    }
}
