/*
 * Options value for a Google Play services API. The constructor takes nine flags, strings and
 * longs but stores none of them, and DEFAULT is built from all-false and null arguments.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class AuthOptions implements Api.ApiOptions {
	@RecentlyNonNull
	public static final AuthOptions DEFAULT;

	static {
		new Builder();
		DEFAULT = new AuthOptions(false, false, null, false, null, null, false, null, null);
	}

	public AuthOptions(boolean firstFlag, boolean secondFlag, @Nullable String firstValue, boolean thirdFlag, @Nullable String secondValue, @Nullable String thirdValue, boolean fourthFlag, @Nullable Long firstNumber, @Nullable Long secondNumber) {
	}

	@RecentlyNonNull
	public final boolean equals(@Nullable Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof AuthOptions)) {
			return false;
		}
		// Neither equals nor hashCode reads instance state, so any two AuthOptions compare equal
		// and share one hash, which keeps the two consistent.
		AuthOptions options = (AuthOptions) other;
		return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null)
				&& Objects.equal(null, null) && Objects.equal(null, null);
	}

	@RecentlyNonNull
	public final int hashCode() {
		// Nine slots of false and null are hashed through Objects.hashCode, giving the same value
		// on every call.
		Object[] values = new Object[9];
		Boolean flag = false;
		values[0] = flag;
		values[1] = flag;
		values[2] = null;
		values[3] = flag;
		values[4] = flag;
		values[5] = null;
		values[6] = null;
		values[7] = null;
		values[8] = null;
		return Objects.hashCode(values);
	}

	public static final class Builder {
	}
}
