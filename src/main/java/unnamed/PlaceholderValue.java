/*
 * Value type whose equals and hashCode both throw NullPointerException, through throw null, on
 * every call.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class PlaceholderValue {

   public final boolean equals(@Nullable Object other) {
      throw null;
   }

   public final int hashCode() {
      throw null;
   }
}
