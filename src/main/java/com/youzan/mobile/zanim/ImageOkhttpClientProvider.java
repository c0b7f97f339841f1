package com.youzan.mobile.zanim;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import com.youzan.mobile.remote.ZanRemote;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * One shared image client per process, with a disk cache and a CDN retry interceptor.
 */
public class ImageOkhttpClientProvider {
    private static OkHttpClient sharedOkhttpClient = null;

    public static OkHttpClient provideOkhttpClient(Context context) {
        // Unsynchronized check, so two threads racing here may each build a client.
        if (null == sharedOkhttpClient) {
            File cacheDir = createDefaultCacheDir(context);

            sharedOkhttpClient = ZanRemote.getHttpClient()
                    .newBuilder()
                    .cache(new Cache(cacheDir, calculateDiskCacheSize(cacheDir)))
                    .addInterceptor(new CDNImageNotFoundRetryInterceptor())
                    .build();
        }

        return sharedOkhttpClient;
    }

    private static File createDefaultCacheDir(Context context) {
        File cache = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!cache.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cache.mkdirs();
        }
        return cache;
    }

    /**
     * Calculate the size of a disk cache based on the total space of the given
     * directory.
     *
     * @param dir The directory used for caching purposes
     * @return 2% of the total space in bytes. A minimum of 5MB and
     * maximum of 50MB will always be used.
     */
    private static long calculateDiskCacheSize(File dir) {
        long size = 5242880L;

        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            // The long getters exist from API 18; older releases multiply the int values as longs
            // to avoid overflow.
            long dirTotal = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2
                    ? (long) statFs.getBlockCount() * statFs.getBlockSize()
                    : statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            // 2% of the volume; for example 16 GiB gives about 343 MB, which is then capped at 50
            // MB.
            size = dirTotal / 50;
        } catch (IllegalArgumentException ignored) {
            // use the smallest amount
        }

        // Bound inside min/max size for disk cache.
        return Math.max(Math.min(size, 52428800L), 5242880L);
    }
}
