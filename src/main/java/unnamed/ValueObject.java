package unnamed;

import androidx.annotation.Nullable;

/**
 * Stub whose equality methods always throw.
 */
public final class ValueObject {

  @Override
  public final boolean equals(@Nullable Object anotherObject) {
    // Throwing null raises NullPointerException, so keep instances out of hashed collections.
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
