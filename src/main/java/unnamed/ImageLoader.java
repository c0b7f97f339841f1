package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Loads an image model into a view and resolves its cache file.
 */
public interface ImageLoader {
    void loadInto(int imageViewId, @androidx.annotation.NonNull Object image, @androidx.annotation.NonNull ImageView imageView);

    File getCacheFile(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull Object image);

    /** Loads the URL into the image view with the default options (see ImageLoader2). */
    static void loadResource(ImageLoader2 view, String url) {
        ImageLoader2.loadResource(view, url);
    }
}
