/*
 * Both hashCode and equals throw NullPointerException, by throwing null, on every call.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class PlaceholderValue2 {

  @Override
  public final int hashCode() {
    throw null;
  }

  @Override
  public final boolean equals(@Nullable Object object) {
    throw null;
  }
}
