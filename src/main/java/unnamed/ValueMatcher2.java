/*
 * Declares a one-method test on an object that may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ValueMatcher2 {
    boolean matches(@Nullable Object obj);
}
