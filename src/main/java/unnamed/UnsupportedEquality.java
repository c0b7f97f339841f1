/*
 * equals and hashCode both throw NullPointerException, so instances can be neither compared nor
 * used as hash keys.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class UnsupportedEquality {
    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
