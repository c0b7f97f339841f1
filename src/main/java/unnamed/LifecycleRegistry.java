/*
 * Implements Glide's Lifecycle with weakly held listeners and started/destroyed flags. start, stop
 * and destroy set their flag, then notify a snapshot of the current listeners. A listener added
 * later is told the current state at once, with destroyed taking precedence over started.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

public class LifecycleRegistry implements Lifecycle {
  /**
   * Backed by a WeakHashMap, so a listener not referenced elsewhere can be garbage-collected
   * without removeListener.
   */
  public final Set<LifecycleListener> observers =
      Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
  public boolean started;
  public boolean destroyed;

  @Override
  public void addListener(@NonNull LifecycleListener listener) {
    observers.add(listener);

    if (destroyed) {
      listener.onDestroy();
    } else if (started) {
      listener.onStart();
    } else {
      // A registry that has never started reports onStop to new listeners.
      listener.onStop();
    }
  }

  @Override
  public void removeListener(@NonNull LifecycleListener listener) {
    observers.remove(listener);
  }

  public void destroy() {
    destroyed = true;
    // Iterating over a snapshot lets a listener add or remove listeners during its callback
    // without disturbing this loop.
    for (LifecycleListener lifecycleListener : Util.getSnapshot(observers)) {
      lifecycleListener.onDestroy();
    }
  }

  public void start() {
    started = true;
    for (LifecycleListener lifecycleListener : Util.getSnapshot(observers)) {
      lifecycleListener.onStart();
    }
  }

  public void stop() {
    started = false;
    for (LifecycleListener lifecycleListener : Util.getSnapshot(observers)) {
      lifecycleListener.onStop();
    }
  }
}
