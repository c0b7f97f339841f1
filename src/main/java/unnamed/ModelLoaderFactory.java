/*
 * Builds a ModelLoader from a Glide ModelLoaderRegistry and declares a teardown hook.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.model.ModelLoaderRegistry;

public interface ModelLoaderFactory<T, Y> {
    @NonNull
    ModelLoader<T, Y> build(@NonNull ModelLoaderRegistry multiModelLoaderFactory);

    void teardown();
}
