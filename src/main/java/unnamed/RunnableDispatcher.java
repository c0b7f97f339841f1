/*
 * Contract for running a required runnable together with an optional second one.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RunnableDispatcher {
    void execute(@NonNull Runnable runnable, @Nullable Runnable runnable2);
}
