/*
 * Resource transformation that returns its input unchanged. One stateless shared instance serves
 * every type argument, because generic types are erased at runtime.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.Resource;

public class IdentityTransformation<Z> implements ResourceTransformation<Z, Z> {
    public static final IdentityTransformation<?> INSTANCE = new IdentityTransformation<>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTransformation<Z, Z> getInstance() {
        // The unchecked cast is erased, so every caller gets the same object for any Z and no new
        // instance is created.
        return (ResourceTransformation<Z, Z>) INSTANCE;
    }

    @Nullable
    @Override
    public Resource<Z> transform(@NonNull Resource<Z> resource, @NonNull Options options) {
        return resource;
    }
}
