/*
 * Implements ApiOptions with every member throwing NoSuchMethodError, so any call fails, including
 * the equals and hashCode a HashSet would use.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class StubApiOptions implements com.google.android.gms.common.api.Api.ApiOptions {
    public static Bundle defaultBundle() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        throw new NoSuchMethodError();
    }

    @Override
    public final int hashCode() {
        throw new NoSuchMethodError();
    }
}
