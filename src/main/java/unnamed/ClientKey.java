/*
 * Map key that pairs a Play services Api with its optional options: equality compares both parts
 * null-safely, and the hash is computed once from the same pair.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ClientKey<O extends Api.ApiOptions> {
    public final int hash;
    @Nullable
    public final O options;
    public final Api<O> client;

    public ClientKey(Api<O> api, @Nullable O options) {
        this.client = api;
        this.options = options;
        // Cached because both fields are final; keys that are equal always get the same hash,
        // since equals and this hash use the same two values.
        this.hash = Objects.hashCode(this.client, this.options);
    }

    @RecentlyNonNull
    public static <O extends Api.ApiOptions> ClientKey<O> of(@RecentlyNonNull Api<O> api, @Nullable O options) {
        return new ClientKey<O>(api, options);
    }

    @RecentlyNonNull
    public final String getApiName() {
        return this.client.zad();
    }

    @Override
    @RecentlyNonNull
    public final boolean equals(@Nullable Object other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else if (!(other instanceof ClientKey)) {
            return false;
        } else {
            ClientKey key = (ClientKey) other;
            // Two keys for the same Api with null options are equal; the raw cast means the type
            // parameter plays no part in the comparison.
            return Objects.equal(this.client, key.client) && Objects.equal(this.options, key.options);
        }
    }

    @Override
    @RecentlyNonNull
    public final int hashCode() {
        return this.hash;
    }
}
