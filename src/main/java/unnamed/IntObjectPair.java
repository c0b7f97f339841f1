/*
 * Immutable pair of an int and a value of any type, with equality and hashing over both parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IntObjectPair<B> {

    public IntObjectPair(int first, B second) {
        this.first = first;
        this.second = second;
    }

    public final int getFirst() {
        return first;
    }

    public final B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IntObjectPair) {
                IntObjectPair pair = (IntObjectPair) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first.
                if (this.first == pair.first && Intrinsics.areEqual(this.second, pair.second)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = this.first;
        Object value = this.second;
        // A null second contributes 0; for first 2 and a null second the hash is 62.
        result = result * 31 + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IntObjectPair(first=" + this.first + ", second=" + this.second + ")";
    }

    public final int first;
    public final B second;
}
