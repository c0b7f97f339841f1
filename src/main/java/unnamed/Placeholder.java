/*
 * Equals and hashCode both throw a NullPointerException on every call, because throw null throws
 * one.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class Placeholder {
    @Override // java.lang.Object
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }
}
