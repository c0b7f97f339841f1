/*
 * Static factories that each create a fresh GlideOptions and apply one setting through its
 * matching with... method, giving a starting point for a request chain. skipMemoryCache differs:
 * it lazily builds one instance per boolean value, stores the result of lock() in a static field
 * and returns that shared instance on later calls.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.RequestOptions;

/**
 * Convenience class for setting oft used {@link RequestOptions}.
 */
public class GlideOptions extends RequestOptions<GlideOptions> {
    /**
     * Null until the first skipMemoryCache(false) or skipMemoryCache(true) call respectively, then
     * reused for every later call with that value.
     */
    @Nullable public static GlideOptions cachedFalse;
    @Nullable public static GlideOptions cachedTrue;

    @CheckResult
    @NonNull
    public static GlideOptions decodeFormat(@NonNull com.bumptech.glide.load.OooO0O0 decodeFormat) {
        return new GlideOptions().withFormat(decodeFormat);
    }

    /**
     * Despite the method name, this only applies the given CacheStrategy through
     * withCacheStrategy.
     */
    @CheckResult
    @NonNull
    public static GlideOptions downsample(@NonNull CacheStrategy strategy) {
        return new GlideOptions().withCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions transform(@NonNull ImageTransformation<Bitmap> transformation) {
        return new GlideOptions().withTransformation(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideOptions override(int width, int height) {
        return new GlideOptions().withSize(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideOptions signature(@NonNull CacheKey signature) {
        return new GlideOptions().withSignature(signature);
    }

    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        // Callers must not modify the returned instance, since every call with the same value gets
        // the same object.
        if (skipMemoryCache) {
            if (cachedTrue == null) {
                cachedTrue = new GlideOptions().withSkipMemoryCache(true).lock();
            }
            return cachedTrue;
        }

        if (cachedFalse == null) {
            cachedFalse = new GlideOptions().withSkipMemoryCache(false).lock();
        }
        return cachedFalse;
    }

    @CheckResult
    @NonNull
    public static GlideOptions resourceClass(@NonNull Class<?> resourceClass) {
        return new GlideOptions().withResourceClass(resourceClass);
    }
}
