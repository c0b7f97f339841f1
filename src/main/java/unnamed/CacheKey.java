package unnamed;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key that uniquely identifies the data loaded for a resource.
 */
public interface CacheKey {
    /**
     * Used to convert cache key objects to bytes before converting into a string to make digest.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    /**
     * Implementations should feed every field that takes part in equals into the digest, so that
     * equal keys produce equal disk cache keys.
     */
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
