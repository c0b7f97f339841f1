/*
 * Model loader for media-store video Uris. For thumbnail-sized requests whose target-frame option
 * is -1, it returns a thumbnail fetcher keyed on the Uri itself. Otherwise buildLoadData returns
 * null and produces no fetcher. The nested factory builds a new loader on each build call and has
 * nothing to release on teardown.
 */
package unnamed;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.load.Options;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoaderRegistry;

public class UriStreamLoader implements ModelLoader<Uri, InputStream> {
  public final Context appContext;

  public UriStreamLoader(Context context) {
    // Keeping the application context stops the loader from holding a shorter-lived context such
    // as an Activity.
    this.appContext = context.getApplicationContext();
  }

  @Nullable
  @Override
  public LoadData<InputStream> buildLoadData(
      @NonNull Uri model, int width, int height, @NonNull Options options) {
    return MediaStoreUtil.isThumbnailSize(width, height) && isDurationUnset(options)
        ? new LoadData<>(new ObjectKey(model), ThumbFetcher.buildVideoFetcher(appContext, model))
        : null;
  }

  @Override
  public boolean canHandle(@NonNull Uri s) {
    return MediaStoreUtil.isMediaStoreVideoUri(s);
  }

  public final boolean isDurationUnset(Options options) {
    Long duration = options.get(VideoDecoder.TARGET_FRAME);
    // True only when the option is present and equals -1. An absent option gives false, so no
    // fetcher is built.
    return duration != null && duration == -1L;
  }

  public static class UriStreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
    public final Context appContext;

    public UriStreamLoaderFactory(Context context) {
      this.appContext = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry unused) {
      return new UriStreamLoader(appContext);
    }

    @Override
    public void teardown() {}
  }
}
