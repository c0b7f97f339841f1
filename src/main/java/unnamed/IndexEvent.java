/*
 * Immutable value pairing an int index with a nullable name, with equality and hashing built from
 * both fields. A secondary constructor fills in defaults chosen by a bitmask.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IndexEvent {
    public final int index;
    public final String sharedName;

    public IndexEvent() {
        // A mask of 3 sets both bits, so the result is index 0 and name null.
        this(0, null, 3, null);
    }

    public final String getSharedName() {
        return this.sharedName;
    }

    public IndexEvent(int i, String str) {
        this.index = i;
        this.sharedName = str;
    }

    public final int getIndex() {
        return this.index;
    }

    // Bits in i2 mark the arguments that take their default values
    public IndexEvent(int i, String str, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 replaces i with 0, and bit 2 replaces str with null. For example, a mask of 2
        // keeps i but sets the name to null.
        this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? null : str);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexEvent)) {
            return false;
        }
        IndexEvent indexEvent = (IndexEvent) other;
        if (this.index != indexEvent.index) {
            return false;
        }
        // areEqual treats two null names as equal.
        return Intrinsics.areEqual(this.sharedName, indexEvent.sharedName);
    }

    @Override
    public int hashCode() {
        // Example: index 2 with a null name hashes to 2 * 31 + 0 = 62.
        int i = this.index * 31;
        String str = this.sharedName;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GuangPreviewIndexEvent(index=" + this.index + ", sharedName=" + this.sharedName + ')';
    }
}
