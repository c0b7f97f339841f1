/*
 * Both equals and hashCode throw a NullPointerException on every call, so instances can't be
 * compared or used as hash keys.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class UnsupportedIdentity {
    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
