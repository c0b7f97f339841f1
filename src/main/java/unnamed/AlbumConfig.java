/*
 * Immutable configuration produced by AlbumConfigBuilder, which collects an optional thumbnail
 * factory and cache directory and passes itself to the constructor in build(). The constructor
 * falls back to ThumbnailFactory.DEFAULT when no factory was set, and applies the cache directory
 * globally through DimensionsKt instead of storing it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class AlbumConfig {
    public final ThumbnailFactory thumbnailFactory;

    public AlbumConfig(AlbumConfigBuilder builder) {
        this.thumbnailFactory = builder.thumbnailFactory == null ? ThumbnailFactory.DEFAULT : builder.thumbnailFactory;
        File cacheDir = builder.cacheDir;
        // A null cache directory leaves the global setting untouched, so a config built without
        // one keeps whatever directory an earlier config set.
        if (cacheDir != null) {
            DimensionsKt.setCacheDirectory(cacheDir);
        }
    }

    public ThumbnailFactory getThumbnailFactory() {
        return this.thumbnailFactory;
    }

    public static AlbumConfigBuilder newBuilder(Context context) {
        return new AlbumConfigBuilder(context);
    }

    public static final class AlbumConfigBuilder {
        public ThumbnailFactory thumbnailFactory;

        public File cacheDir;

        /**
         * The context argument is neither stored nor used.
         */
        public AlbumConfigBuilder(Context context) {

        }

        @NonNull
        public AlbumConfig build() {
            return new AlbumConfig(this);
        }

        @NonNull
        public AlbumConfigBuilder setThumbnailFactory(@Nullable ThumbnailFactory thumbnailFactory) {
            this.thumbnailFactory = thumbnailFactory;
            return this;
        }

        @NonNull
        public AlbumConfigBuilder setCacheDir(@Nullable File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }
    }
}
