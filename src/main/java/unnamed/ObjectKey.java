package unnamed;

import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 *
 * A simple object key where two keys with the same {@link Object#hashCode} and
 * {@link Object#equals(Object)} method are equal.
 */
public final class ObjectKey implements CacheKey {

  public final Object value;

  public ObjectKey(@NonNull Object value) {
    this.value = Preconditions.checkNotNull(value);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      // Only ObjectKey instances can be equal; a raw value never equals its key.
      return value.equals(other.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + value + '}';
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // The disk cache key comes from toString, so values whose toString differs give different disk
    // keys even when equals says they match.
    messageDigest.update(value.toString().getBytes(CacheKey.CHARSET));
  }
}
