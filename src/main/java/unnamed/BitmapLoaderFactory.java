package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Builds a ModelLoader2 from a Context and the given LoaderOptions.
 */
public interface BitmapLoaderFactory {
    @NonNull
    ModelLoader2 create(@NonNull final Context repo, @NonNull LoaderOptions loaderOptions);
}
