package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.LifecycleListener;

/**
 * Observers are held weakly, so a listener with no other reference disappears from the set without
 * a removeObserver call.
 */
public class LifecycleRegistry implements LifecycleOwner2 {
  public final Set<LifecycleListener> observers =
      Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
  public boolean started;
  public boolean destroyed;

  @Override
  public void addObserver(@NonNull LifecycleListener listener) {
    observers.add(listener);

    // A newly added observer immediately gets the current state: destroyed takes precedence over
    // started, and a registry that was never started reports onStop.
    if (destroyed) {
      listener.onDestroy();
    } else if (started) {
      listener.onStart();
    } else {
      listener.onStop();
    }
  }

  @Override
  public void removeObserver(@NonNull LifecycleListener listener) {
    observers.remove(listener);
  }

  public void destroy() {
    destroyed = true;
    for (LifecycleListener lifecycleListener : ListUtils2.copyOf(observers)) {
      lifecycleListener.onDestroy();
    }
  }

  public void start() {
    started = true;
    for (LifecycleListener lifecycleListener : ListUtils2.copyOf(observers)) {
      lifecycleListener.onStart();
    }
  }

  public void stop() {
    started = false;
    for (LifecycleListener lifecycleListener : ListUtils2.copyOf(observers)) {
      lifecycleListener.onStop();
    }
  }
}
