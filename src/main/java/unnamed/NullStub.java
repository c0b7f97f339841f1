package unnamed;

import androidx.annotation.Nullable;

/**
 * Instances cannot go into hash-based collections, since hashing them throws.
 */
public final class NullStub {
  // Both methods always throw a NullPointerException.
  @Override
  public final boolean equals(@Nullable Object o) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
