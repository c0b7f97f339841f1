/*
 * Configures Glide for the app through an annotated module that Glide picks up at start, with both
 * applyOptions and registerComponents reading the same AppContext.CacheConfig. When a config
 * exists, applyOptions sets the disk cache, the default decode format and the log level. Network
 * images are loaded through OkHttp in every case, using the config's client when it supplies one.
 */
package com.youzan.yzimg.glide.module;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import unnamed.AppContext;

@GlideModule
public final class YzGlieModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for older module declarations, so
        // only this annotated module applies.
        return false;
    }

    @Override
    public void applyOptions(final Context context, final com.bumptech.glide.GlideBuilder builder) {
        AppContext.CacheConfig config = AppContext.getConfig$lib_ext_release();
        // With no config, applyOptions changes nothing and Glide keeps its own defaults.
        if (config != null) {
            builder.setDiskCache(new InternalCacheDiskCacheFactory(AppContext.getContext(), config.getDiskCacheDirName(),
                    config.getDiskCacheSize()));
            //设置默认的requestOption
            Bitmap.Config bitmapConfig = config.getBitmapConfig();
            // Only ARGB_8888 maps to PREFER_ARGB_8888. Any other value, including null or ALPHA_8,
            // falls through to PREFER_RGB_565.
            com.bumptech.glide.load.DecodeFormat decodeFormat = (bitmapConfig == Bitmap.Config.ARGB_8888) ?
                    com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888 :
                    com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565;
            builder.setDefaultRequestOptions(new RequestOptions()
                    .format(decodeFormat));
            builder.setLogLevel(config.getMaxThreads());
        }
    }

    @Override
    public void registerComponents(final Context context,
                        final com.bumptech.glide.Glide glide,
                        final Registry registry) {
        AppContext.CacheConfig config = AppContext.getConfig$lib_ext_release();
        OkHttpClient clientBuilder = config == null ?
                null :
                config.getDiskCacheProvider();
        // Both a null config and a config that returns no client end up here, so the OkHttp loader
        // factory below always receives a non-null client.
        if (clientBuilder == null) {
            clientBuilder = new OkHttpClient();
        }
        // 网络图片通过 OkHttp 加载
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(clientBuilder));
    }
}
