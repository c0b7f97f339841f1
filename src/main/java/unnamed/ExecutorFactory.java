/*
 * Builds an executor that runs tasks on one background thread, wrapped in SafeExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class ExecutorFactory {

  public static Executor createExecutor() {
    return new SafeExecutor(Executors.newSingleThreadExecutor());
  }

}
