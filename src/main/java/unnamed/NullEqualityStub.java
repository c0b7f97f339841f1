/*
 * Any equals or hashCode call on an instance throws a NullPointerException, because throwing null
 * does that.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class NullEqualityStub {
    @Override
    public final boolean equals(@Nullable Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
