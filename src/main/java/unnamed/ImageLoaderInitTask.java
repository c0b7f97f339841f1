/*
 * Startup task that configures image loading once. execute fills an AppContext.CacheConfig with
 * the app, a bitmap format, a URL resolver, a thread limit, a disk cache provider and a load
 * listener, then installs it with AppContext.setConfig. The nested UriResolver turns URL strings
 * into Uris, sending local ones through LocalUriResolver. LoadListener ignores start and success
 * and logs failures.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zendador.log.Luke;

import java.util.Iterator;

public final class ImageLoaderInitTask extends BaseTask {
  public final TaskConfig imageSource;


  /**
   * Every setting is applied to the builder before setConfig, so the configuration is installed
   * once in complete form.
   */
  @Override
  public void execute() {
    String nm = imageSource.getAliasName();
    String lineEnd = "\n";
    String startLog = nm + lineEnd;
    long s = System.currentTimeMillis();
    AppContext.CacheConfig builder = new AppContext.CacheConfig();
    builder.setApplication(AppInfoProvider.getApp2());
    builder.setBitmapConfig(Bitmap.Config.ARGB_8888);
    builder.setMemoryPolicy(UriResolver.INSTANCE);
    builder.setMaxThreads(6);
    builder.setDiskCacheProvider(ListenerHolder.instance.getListener());
    builder.setMemoryCache(LoadListener.INSTANCE);

    AppContext.setConfig(builder);

    String costLog = imageSource.getAliasName() + ":time:" + (System.currentTimeMillis() - s) + lineEnd;
  }

  /**
   * The same config goes to BaseTask and is kept here for its alias name.
   */
  public ImageLoaderInitTask(TaskConfig imageSource) {
    super(imageSource);
    this.imageSource = imageSource;
  }

  public static final class UriResolver implements unnamed.UriResolver {

    public static final UriResolver INSTANCE = new UriResolver();

    /**
     * Null or empty input yields null, and so does a string LocalUriResolver.toUri cannot convert.
     * Local Uris are resolved again with the size and index arguments; any other Uri is returned
     * as parsed.
     */
    @Override
    public Uri parse(String url, int width, int height, boolean imageType, int index) {
      Uri result = null;
      boolean isEmpty = false;

      if (url != null && url.length() != 0) {
        isEmpty = false;
      } else {
        isEmpty = true;
      }

      if (isEmpty) {
        return result;
      } else {
        Uri uri = LocalUriResolver.toUri(url);
        if (uri == null) {
          return result;
        } else {
          LocalUriResolver localUriResolver = LocalUriResolver.INSTANCE;
          if (localUriResolver.isLocalUri(uri)) {
            result = localUriResolver.parse(url, width, height, imageType, index);
          } else {
            result = uri;
          }
          return result;
        }
      }
    }
  }

  public static final class LoadListener implements ImageCallback {

    public static final ImageLoaderInitTask.LoadListener INSTANCE = new ImageLoaderInitTask.LoadListener();

    @Override
    public void onImageStart(String loadKey) {

    }

    @Override
    public void onImageLoaded(String loadKey, Object image, ImageCallback.SourceType dataSource) {

    }

    /**
     * The message ends with each cause's class name followed by a comma, for example
     * "java.io.IOException,". A null exception logs only the first line.
     */
    @Override
    public void onImageFailed(String loadKey, Object image, GlideException exception) {
      GlideException loadException;
      loadException = exception;

      StringBuilder builder = new StringBuilder();
      // The image object is concatenated as text, so a null image shows as "null".
      builder.append("图片加载失败：" + image);
      builder.append("\n");
      if (loadException != null) {
        Iterable causes = loadException.getCauses();
        if (causes != null) {
          Iterator iterator = causes.iterator();

          while (iterator.hasNext()) {
            Throwable cause = (Throwable) iterator.next();
            builder.append(cause.getClass().getName());
            builder.append(",");
          }
        }
      }

      Luke.logWithDefaultsAlt$default(Luke.INSTANCE, "ImageLoader", builder.toString(),null, null, 12, null);
    }

  }


}
