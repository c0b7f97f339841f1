/*
 * Final class whose equals and hashCode overrides each throw NullPointerException through throw
 * null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class StubValueA {
    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
