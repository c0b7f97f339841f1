/*
 * Both methods throw NullPointerException through throw null, so instances can never be compared
 * or hashed.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class StubHashing {

    // 存根实现，调用即抛出
    @Override
    public final boolean equals(@Nullable Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
