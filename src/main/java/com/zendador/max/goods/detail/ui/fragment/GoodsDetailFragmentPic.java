/*
 * Shows one cover image in a fragment and reports taps on it to a caller-supplied callback.
 * Companion.newInstance stores the callback directly in the FACTORY field and puts the picture URL
 * and thumbnail URL into the arguments Bundle. initView later reads both back from the arguments,
 * loads the thumbnail into the image view, and puts a throttled click listener on the root view
 * that passes the thumbnail URL to the callback. The callback is kept only in the field, not in
 * the Bundle.
 */
package com.zendador.max.goods.detail.ui.fragment;

import android.os.Bundle;

import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.goods.databinding.GoodsFragmentPicBinding;
import com.youzan.yzimg.YzImgView;

import unnamed.ClickUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.ImageLoader2;
import kotlin.Unit;

public final class GoodsDetailFragmentPic extends GuangBaseFragment<GoodsFragmentPicBinding> {
    public static final Companion Companion = new Companion(null);
    public String thumbnailUrl;

    /**
     * Starts as the shared no-op callback, so a fragment built without newInstance still has
     * something to call on tap.
     */
    public Function1<? super String, Unit> FACTORY = GoodsDetailFragmentPic$DefaultUrlCallback.INSTANCE;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker f) {
            this();
        }

        /**
         * 创建静态工厂方法用于生成新的 GoodsDetailFragmentPic 实例。
         *
         * @param urlPic    图片URL
         * @param callback  点击封面图的回调
         * @param thumbnail 封面图URL
         * @return 返回 GoodsDetailFragmentPic 实例。
         */
        public final GoodsDetailFragmentPic newInstance(String urlPic, Function1<? super String, Unit> callback, String thumbnail) {
            GoodsDetailFragmentPic fragment = new GoodsDetailFragmentPic();
            fragment.FACTORY = callback;

            Bundle bundle = new Bundle();
            bundle.putString("URL_PIC", urlPic);
            bundle.putString("thumbnail", thumbnail);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public GoodsFragmentPicBinding initViewBinding() {
        return GoodsFragmentPicBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        Bundle arguments1 = getArguments();
        String urlPic = arguments1 != null ? arguments1.getString("URL_PIC") : null;
        Bundle arguments2 = getArguments();
        // Kept in a field rather than a local so the click lambda reads it at tap time. It stays
        // null when there are no arguments or no "thumbnail" key.
        thumbnailUrl = arguments2 != null ? arguments2.getString("thumbnail") : null;

        YzImgView imageView = getViewBinding().imageView;
        ImageLoader2.loadResource(imageView, thumbnailUrl);
        // The listener sits on the root view, so a tap anywhere in the fragment counts. 1000L is
        // the throttle interval handed to ClickUtils.
        ClickUtils.setOnThrottleClickListener(getViewBinding().getRoot(), 1000L,
                (view) -> {
                    String url = thumbnailUrl;
                    // With no thumbnail the callback is never called, so callers never receive a
                    // null URL.
                    if (url != null) {
                        FACTORY.invoke(url);
                    }
                });
    }

    @Override
    public void initData() {
    }
}
