/*
 * Forwards lifecycle callbacks to a set of Glide targets. The set is backed by a WeakHashMap, so a
 * target that is otherwise unreachable can be garbage-collected and drop out without a call to
 * removeObserver.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleListenerSet implements LifecycleListener {
    @NonNull public final Set<Target<?>> observers =
            Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    public void clear() {
        observers.clear();
    }

    @NonNull
    public List<Target<?>> getObservers() {
        return Util.getSnapshot(observers);
    }

    public void addObserver(@NonNull Target<?> target) {
        observers.add(target);
    }

    public void removeObserver(@NonNull Target<?> target) {
        observers.remove(target);
    }

    @Override
    public void onDestroy() {
        // Iterates over a snapshot so that a target may add or remove observers inside its
        // callback without disturbing the loop.
        for (Target<?> target : Util.getSnapshot(observers)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> target : Util.getSnapshot(observers)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(observers)) {
            target.onStop();
        }
    }
}
