package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executor;
import kotlin.Lazy;

/**
 * Calls out to a provided executor to use, if not null, otherwise calls out to a fallback
 * executor.
 */
public class ExecutorResolver {
  public final Lazy<? extends Executor> executorSupplier;

  public ExecutorResolver(@RecentlyNonNull Lazy<? extends Executor> executorSupplier) {
    this.executorSupplier = executorSupplier;
  }

  @RecentlyNonNull
  public Executor getExecutor(@Nullable Executor executor) {
    if (executor != null) {
      return executor;
    }
    return executorSupplier.getValue();
  }
}
