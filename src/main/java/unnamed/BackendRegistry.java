/*
 * Declares a lookup that returns a transport backend by name, or null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface BackendRegistry {
    @Nullable
    com.google.android.datatransport.runtime.backends.TransportBackend get(String name);
}
