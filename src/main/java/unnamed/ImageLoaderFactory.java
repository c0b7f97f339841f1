package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImageLoaderFactory {
    public static AlbumConfig defaultConfig;

    @NonNull
    public static MediaProvider<ImageKey, ImageResult> newLoader(@NonNull Context context) {
        return new ThumbnailLoader(context);
    }

    @NonNull
    public static AlbumConfig getDefaultConfig() {
        // Built on first use, with no context, when nothing was set before.
        if (defaultConfig == null) {
            defaultConfig = AlbumConfig.newBuilder(null).build();
        }
        return defaultConfig;
    }

    @NonNull
    public static MultiSinglePair<AlbumBuilder, AlbumBuilder2> newFileLoader(@NonNull Context context) {
        return new ContextObjectFactory(context);
    }

    public static void setDefaultConfig(@Nullable AlbumConfig albumConfig) {
        // Only takes effect while no config exists. Once one is set or built lazily, later calls
        // are ignored. Passing null leaves it unset.
        if (defaultConfig == null) {
            defaultConfig = albumConfig;
        }
    }

    @NonNull
    public static MultiSinglePair<FileRequest, FileResult> newPreviewLoader(@NonNull Context context) {
        return new ContextFactory(context);
    }
}
