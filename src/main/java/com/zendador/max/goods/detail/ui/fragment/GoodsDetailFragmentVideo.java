/*
 * Defines a fragment bound to the video layout. Its initView reads a URL_VIDEO string from the
 * arguments and gets null when arguments are absent. The companion, exposed as the static FACTORY,
 * creates a new fragment and attaches a Bundle holding the given URL under URL_VIDEO.
 */
package com.zendador.max.goods.detail.ui.fragment;

import android.os.Bundle;

import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.goods.databinding.GoodsFragmentVideoBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GoodsDetailFragmentVideo extends GuangBaseFragment<GoodsFragmentVideoBinding> {
    public static final Companion FACTORY = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker f) {
            this();
        }

        /**
         * 创建静态工厂方法，用视频 URL 生成新的 GoodsDetailFragmentPic 实例。
         *
         * @param urlVideo  视频 URL
         * @return 返回 GoodsDetailFragmentPic 实例。
         */
        public final GoodsDetailFragmentPic newInstance(String urlVideo) {
            GoodsDetailFragmentPic fragment = new GoodsDetailFragmentPic();

            Bundle bundle = new Bundle();
            // This key has to match the one initView looks up, or the lookup returns null.
            bundle.putString("URL_VIDEO", urlVideo);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public GoodsFragmentVideoBinding initViewBinding() {
        return GoodsFragmentVideoBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {
        Bundle arguments1 = getArguments();
        // getArguments() is null when setArguments was never called, so the check avoids a
        // NullPointerException.
        String urlPic = arguments1 != null ? arguments1.getString("URL_VIDEO") : null;
    }

    @Override
    public void initData() {
    }
}
