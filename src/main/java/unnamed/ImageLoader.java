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
}
