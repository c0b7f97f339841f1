/*
 * Holds the app-wide image cache configuration in a volatile static field and runs Glide cache
 * maintenance against the application. setConfig must run before the config-based calls return
 * anything useful: until then getHooks returns null and getCacheSize reports 0. Clearing the
 * memory cache is always routed onto the main thread. Clearing the disk cache and measuring its
 * size refuse to run on the main thread, so they must be called from a worker thread.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class AppContext {
   public static final AppContext INSTANCE = new AppContext();
   public static volatile CacheConfig config;

   public static final Application getApplication2() {
      // The application comes from AppInfoProvider, not from config, so this works even before
      // setConfig has run.
      Application app = AppInfoProvider.getApp2();
      return app;
   }

   /** The application context images are loaded in (drawables for placeholders, Glide). */
   public static final Context getContext() {
      return getApplication2();
   }

   /**
    * The app-wide image hooks of the current config: the url resolver (CDN resize) and the load
    * callback. Null until setConfig has run.
    */
   public static final Hooks getHooks() {
      // Reads the volatile field once, so the null check and the wrapper see the same config even
      // if setConfig runs at the same time.
      CacheConfig cacheConfig = config;
      return cacheConfig == null ? null : new Hooks(cacheConfig);
   }

   /**
    * Wraps one CacheConfig captured when getHooks ran, so a Hooks obtained before a later
    * setConfig keeps reading the old config.
    */
   public static final class Hooks {
      private final CacheConfig config;

      public Hooks(CacheConfig config) {
         this.config = config;
      }

      public final UriResolver getUriResolver() {
         return this.config.getMemoryPolicy();
      }

      public final ImageCallback getImageCallback() {
         return this.config.getMemoryCache();
      }
   }

   public static final void clearMemory() {
      // Glide's memory clear must run on the main thread. Callers on other threads get it posted
      // to the main looper and return before it has run.
      if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
         Glide.get(getApplication2()).clearMemory();
      } else {
         new Handler(Looper.getMainLooper()).post(AppContext::clearMemory$lambda$0);
      }

   }

   public static final void clearMemoryNow() {
      if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
         // Disk clearing does file I/O, so it is rejected on the main thread with an
         // IllegalArgumentException. Off the main thread it empties Glide's disk cache, not the
         // memory cache.
         throw new IllegalArgumentException("请在非主线程清除磁盘缓存");
      } else {
         Glide.get(getApplication2()).clearDiskCache();
      }
   }

   // Sums the disk cache folder inside the internal and the external cache dir
   public static final long getCacheSize() {
      if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
         throw new IllegalArgumentException("请在非主线程获取缓存大小");
      }
      long ret = 0L;
      // Any exception while listing files is swallowed, so the result is whatever had been summed
      // up to that point and the caller never sees an error.
      try {
         AppContext appContext = INSTANCE;
         File cacheDir = getApplication2().getCacheDir();
         if (cacheDir != null) {
            CacheConfig cacheConfig = config;
            if (cacheConfig != null) {
               String dirName = cacheConfig.getDiskCacheDirName();
               if (dirName != null) {
                  // Each half is skipped when config or its dir name is null, so with no config
                  // both halves add nothing and the total is 0.
                  ret = 0L + appContext.directorySize(new File(cacheDir, dirName));
               }
            }
         }

         File externalCacheDir = getApplication2().getExternalCacheDir();
         if (externalCacheDir != null) {
            CacheConfig cacheConfig = config;
            if (cacheConfig != null) {
               String dirName = cacheConfig.getDiskCacheDirName();
               if (dirName != null) {
                  ret += appContext.directorySize(new File(externalCacheDir, dirName));
               }
            }
         }
      } catch (Exception e) {
      }
      return ret;
   }

   /**
    * Always returns the shared Glide-backed loader, whatever the config holds.
    */
   public static final BitmapLoader getMemoryCacheProvider() {
      return GlideImageLoader.INSTANCE;
   }

   public static final CacheConfig getConfig$lib_ext_release() {
      return config;
   }

   public static final void clearMemory$lambda$0() {
      Glide.get(getApplication2()).clearMemory();
   }

   public static final void setConfig(CacheConfig value) {
      Intrinsics.checkNotNullParameter(value, "config");
      // A config without an application is rejected before it is stored, so the previous config
      // stays in place.
      if (value.getApplication() == null) {
         throw new IllegalStateException("Required value was null.");
      }
      // This is a volatile write, so threads that read config afterwards see this object.
      config = value;
   }

   /**
    * Recursively adds the lengths of all files under a directory. A null or missing path gives 0,
    * and so does a plain file, because listFiles returns null for it. Example: a folder with files
    * of 100 and 200 bytes and a subfolder holding a 50 byte file gives 350.
    */
   public final long directorySize(File file) {
      long size = 0L;
      if (file != null && file.exists()) {
         File[] files = file.listFiles();
         if (files != null) {
            size = 0L;
            for (int i = 0; i < files.length; i++) {
               File child = files[i];
               size += child.isDirectory() ? directorySize(child) : (child.exists() ? child.length() : 0L);
            }
         }
      }

      return size;
   }

   public static final class CacheConfig {
      public Application application;
      public okhttp3.OkHttpClient diskCacheProvider;
      public ImageCallback memoryCache;
      /**
       * RGB_565 stores 2 bytes per pixel and has no alpha channel.
       */
      public Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
      /**
       * 1024 * 1024 * 1024 = 1073741824 bytes, that is 1 GiB.
       */
      public long diskCacheSize = 1024L * 1024L * 1024L;
      public int maxThreads = 6;
      /**
       * getCacheSize looks for this folder name under both the internal and the external cache
       * dir.
       */
      public String diskCacheDirName = ".glide_image_manager_disk_cache";
      public UriResolver memoryPolicy = UriResolver.Companion.DEFAULT_PARSER;

      public final Application getApplication() {
         return this.application;
      }

      public final void setApplication(Application application) {
         this.application = application;
      }

      public final String getDiskCacheDirName() {
         return this.diskCacheDirName;
      }

      public final long getDiskCacheSize() {
         return this.diskCacheSize;
      }

      public final Bitmap.Config getBitmapConfig() {
         return this.bitmapConfig;
      }

      public final void setBitmapConfig(Bitmap.Config bitmapConfig) {
         Intrinsics.checkNotNullParameter(bitmapConfig, "<set-?>");
         this.bitmapConfig = bitmapConfig;
      }

      public final okhttp3.OkHttpClient getDiskCacheProvider() {
         return this.diskCacheProvider;
      }

      public final void setDiskCacheProvider(okhttp3.OkHttpClient diskCacheProvider) {
         this.diskCacheProvider = diskCacheProvider;
      }

      public final int getMaxThreads() {
         return this.maxThreads;
      }

      public final void setMaxThreads(int maxThreads) {
         this.maxThreads = maxThreads;
      }

      public final ImageCallback getMemoryCache() {
         return this.memoryCache;
      }

      public final void setMemoryCache(ImageCallback memoryCache) {
         this.memoryCache = memoryCache;
      }

      public final UriResolver getMemoryPolicy() {
         return this.memoryPolicy;
      }

      public final void setMemoryPolicy(UriResolver memoryPolicy) {
         Intrinsics.checkNotNullParameter(memoryPolicy, "<set-?>");
         this.memoryPolicy = memoryPolicy;
      }
   }
}
