package com.youzan.yzimg.glide.module;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;

import unnamed.d53;
import unnamed.eh0;
import unnamed.AppContext;
import unnamed.oOOOOo0O;
import unnamed.w52;
import unnamed.z30;

public final class YzGlieModule extends oOOOOo0O {

    @Override
    public boolean OooO0OO() {
        return false;
    }

    @Override
    public void OooO00o(final Context context, final com.bumptech.glide.GlideBuilder builder) {
        // With no config, nothing at all is set on the builder, so the builder's own defaults
        // apply.
        AppContext.Config config = AppContext.getConfig();
        if (config != null) {
            builder.OooO0Oo(new z30(AppContext.getContext(), config.getDiskCacheName(),
                    config.getDiskCacheSize()));
            //设置默认的requestOption
            Bitmap.Config bitmapConfig = config.getBitmapConfig();
            // Only ARGB_8888 maps to PREFER_ARGB_8888. Any other config, and also null, falls to
            // PREFER_RGB_565.
            com.bumptech.glide.load.DecodeFormat decodeFormat = (bitmapConfig == Bitmap.Config.ARGB_8888) ?
                    com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888 :
                    com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565;
            builder.OooO0O0(new d53()
                    .OooOOO(decodeFormat));
            builder.OooO0o0(config.getLogLevel());
        }
    }

    @Override
    public void OooO0O0(final Context context,
                        final com.bumptech.glide.Glide glide,
                        final Registry registry) {
        AppContext.Config config = AppContext.getConfig();
        // A null config or a null client both fall back to a new w52, so the loader below always
        // gets a non-null client.
        w52 clientBuilder = config == null ?
                null :
                config.getHttpClient();
        if (clientBuilder == null) {
            clientBuilder = new w52();
        }
        // 网络图片通过 OkHttp 加载
        registry.OooOOo(eh0.class, InputStream.class,
                new OkHttpUrlLoader.Factory(clientBuilder));
    }
}
