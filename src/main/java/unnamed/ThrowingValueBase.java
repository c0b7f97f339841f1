/*
 * Both equals and hashCode throw NullPointerException on every call, since throw null does so.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ThrowingValueBase {
    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
