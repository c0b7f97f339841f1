/*
 * Glide model loader that opens MediaStore image Uris as InputStreams through ThumbFetcher, only
 * for requests sized as thumbnails. ResourceLoaderFactory keeps a context and creates a new loader
 * on each build call.
 */
package unnamed;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.load.Options;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoaderRegistry;

public class UriStreamLoader2 implements ModelLoader<Uri, InputStream> {

    public static class ResourceLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public ResourceLoaderFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry registry) {
            return new UriStreamLoader2(context);
        }

        @Override
        public void teardown() {
        }
    }

    public final Context context;

    public UriStreamLoader2(Context context) {
        // Keeps the application context, so the loader does not hold on to an activity passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri model,
            int width, int height, @NonNull Options options) {
        // Returning null for other sizes declines the request and leaves full-size loads to other
        // loaders; the Uri itself serves as the cache key.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            return new LoadData<>(new ObjectKey(model), ThumbFetcher.buildImageFetcher(context, model));
        }
        return null;
    }

    @Override
    public boolean canHandle(@NonNull Uri model) {
        return MediaStoreUtil.isMediaStoreImageUri(model);
    }
}
