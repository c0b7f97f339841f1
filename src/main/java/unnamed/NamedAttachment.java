/*
 * Declares a required name and optional extra bytes for an attachment.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NamedAttachment {
    @NonNull String getName();
    @Nullable byte[] getExtras();
}
