/*
 * Both equals and hashCode throw NullPointerException whenever called, since throwing null does
 * so.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class NoOpValue {
    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
