/*
 * Memoizes Google Play services availability results, keyed by the minimum APK version each API
 * client asks for. A SparseIntArray holds the codes, and -1 stands for "not cached". On a miss,
 * resolveErrorCode first checks whether a higher version is already known to be available (code 0)
 * before calling the GoogleApiAvailabilityLight checker. Every result it computes is stored until
 * clearCache empties the map.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;

public final class ApiAvailabilityCache {
    public final SparseIntArray cache;
    public GoogleApiAvailabilityLight client;

    public ApiAvailabilityCache(@NonNull GoogleApiAvailabilityLight checker) {
        this.cache = new SparseIntArray();
        Preconditions.checkNotNull(checker);
        this.client = checker;
    }

    public final void clearCache() {
        this.cache.clear();
    }

    public final int resolveErrorCode(@NonNull Context context, @NonNull Api.Client apiClient) {
        int result;
        int index;
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(apiClient);
        // Clients that don't need Play services always get 0 (success), and nothing is cached for
        // them.
        if(!apiClient.requiresGooglePlayServices()) {
            return 0;
        }
        int minVersion = apiClient.getMinApkVersion();
        // A stored 0 means available; any other stored code is returned as is, without asking the
        // checker again.
        int cached = this.cache.get(minVersion, -1);
        if(cached == -1) {
            index = 0;
            // Example: the cache holds {12000000: 0} and a request comes for 11000000; the scan
            // finds the higher key with code 0, so the result is 0 and the checker is never
            // called.
            while(true) {
                if(index < this.cache.size()) {
                    int key = this.cache.keyAt(index);
                    // a higher version already known to be available implies this one is too
                    if(key > minVersion && this.cache.get(key) == 0) {
                        result = 0;
                        break;
                    }
                    ++index;
                    continue;
                }
                // The cached value is always -1 at this point, so reaching here means no shortcut
                // was found and the checker must decide.
                result = cached;
                break;
            }
            if(result == -1) {
                result = this.client.isGooglePlayServicesAvailable(context, minVersion);
            }
            // Failure codes are memoized as well as successes, so a later change in Play services
            // is only seen after clearCache.
            this.cache.put(minVersion, result);
            return result;
        }
        return cached;
    }
}
