/*
 * Supplies a text value on request; callers must handle a null result.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface TextProvider {
    @Nullable
    String getText();
}
