package unnamed;

import androidx.annotation.Nullable;

/**
 * Cannot serve as a hash key; both methods raise NullPointerException.
 */
public final class PlaceholderKey {

   // Comparison and hashing are not supported; both always throw.
   @Override
   public final boolean equals(@Nullable final Object other) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
