package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.LifecycleListener;

public final class LifecycleListenerSet implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so a target held nowhere else can be garbage collected and drop out
     * of the set without removeObserver.
     */
    @NonNull public final Set<Target2<?>> observers =
            Collections.newSetFromMap(new WeakHashMap<Target2<?>, Boolean>());

    /**
     * Removes every target; later lifecycle events reach none until addObserver is called again.
     */
    public void clear() {
        observers.clear();
    }

    @NonNull
    public List<Target2<?>> getObservers() {
        return HashHelper.getSnapshot(observers);
    }

    public void addObserver(@NonNull Target2<?> target) {
        observers.add(target);
    }

    public void removeObserver(@NonNull Target2<?> target) {
        observers.remove(target);
    }

    @Override
    public void onDestroy() {
        for (Target2<?> target : HashHelper.getSnapshot(observers)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target2<?> target : HashHelper.getSnapshot(observers)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target2<?> target : HashHelper.getSnapshot(observers)) {
            target.onStop();
        }
    }
}
