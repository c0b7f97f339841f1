/*
 * Runs cleanup actions for registered objects on a background thread. create starts that thread
 * with the cleaner's reference queue and the shared set of references.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ReferenceCleaner
{

  public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
  public final Set<CleanableReference> references = Collections.synchronizedSet(new HashSet<>());

  @RecentlyNonNull
  public static ReferenceCleaner create()
  {
    ReferenceCleaner cleaner = new ReferenceCleaner();
    cleaner.register(cleaner, RunnableHolder.EMPTY);
    ReferenceCleanupTask referenceCleanupThread = new ReferenceCleanupTask(cleaner.queue, cleaner.references);
    Thread thread = new Thread(referenceCleanupThread, "MlKitCleaner");
    // As a daemon, this thread never keeps the process from exiting.
    thread.setDaemon(true);
    thread.start();
    return cleaner;
  }

  @RecentlyNonNull
  public CleanupAction register(@RecentlyNonNull Object object, @RecentlyNonNull Runnable runnable)
  {
    CleanableReference cleanableReference = new CleanableReference(object, queue, references, runnable, null);
    // The set is synchronized because register may run on any thread while the cleanup task holds
    // the same set.
    references.add(cleanableReference);
    return cleanableReference;
  }

  public interface CleanupAction
  {
    void clean();
  }
}
