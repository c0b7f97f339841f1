/*
 * Any equals or hashCode call throws NullPointerException, because both bodies throw null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class IdentityLessValue {
	@Override
	public final boolean equals(@Nullable Object object) {
		throw null;
	}

	@Override
	public final int hashCode() {
		throw null;
	}
}
