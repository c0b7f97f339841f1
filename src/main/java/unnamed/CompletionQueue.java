package unnamed;

import com.google.android.gms.tasks.Task;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/**
 * A synchronized queue of listeners.
 *
 * <p>Listeners are enqueued and later drained with a completed task.
 *
 * @param <TResult> the result type of the associated task.
 */
public final class CompletionQueue<TResult> {
  /**
   * The Object used as lock for all synchronization.
   */
  public final Object lock = new Object();

  @GuardedBy("mLock")
  public Queue<OnCompleteListener<TResult>> queue = null;
  
  
  
  @GuardedBy("mLock")
  public boolean running = false;

  public final void enqueue(@NonNull OnCompleteListener<TResult> listener) {
    synchronized (lock) {
      if (queue == null) {
        queue = new ArrayDeque<>();
      }

      queue.add(listener);
    }
  }

  /**
   * In queue order, invokes the onComplete method of each listener sequentially.
   *
   * <p>Returns at once if there is no queue or a drain is already running.
   */
  public final void drain(@NonNull Task<TResult> task) {
    synchronized (lock) {
      if (queue == null || running) {
        return;
      }
      running = true;
    }

    // Each listener is polled under the lock but called outside it, so a listener may enqueue more
    // without deadlock.
    while (true) {
      OnCompleteListener<TResult> onCompleteListener;
      synchronized (lock) {
        onCompleteListener = queue.poll();
        if (onCompleteListener == null) {
          // Cleared in the same lock as the empty poll, so an enqueue that races with it is seen
          // either by this loop or by the next drain.
          running = false;
          return;
        }
      }

      onCompleteListener.onComplete(task);
    }
  }
}
