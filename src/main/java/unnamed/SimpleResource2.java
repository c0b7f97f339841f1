/*
 * Wraps one non-null value as a Glide Resource: construction rejects null through Preconditions,
 * the reported class is the value's runtime class, size is fixed at 1, and recycling releases
 * nothing.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;

public class SimpleResource2<T> implements Resource<T> {
    public final T value;

    public SimpleResource2(@NonNull T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Class<T> getResourceClass() {
        return (Class<T>) value.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
