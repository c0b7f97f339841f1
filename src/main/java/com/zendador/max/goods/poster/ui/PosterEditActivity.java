/*
 * Shows a poster-editing web page inside a fragment. initView reads the posterUrl and
 * defaultThumbnailPath extras into fields, and then addWebViewFragment builds H5Options from the
 * URL and hands them, along with the thumbnail path, to PosterEditWebViewFragment.
 * addWebViewFragment reads both fields, so it has to run after they are filled.
 */
package com.zendador.max.goods.poster.ui;

import android.content.Intent;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.common.webview.H5Options;
import com.zendador.max.common.webview.TopbarOptions;
import com.zendador.max.goods.databinding.GoodsActivityPosterEditBinding;
import com.zendador.max.goods.poster.ui.fragment.PosterEditWebViewFragment;

import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.TitleBarBuilder;
import unnamed.ViewIds5;

public final class PosterEditActivity extends GuangBaseActivity<GoodsActivityPosterEditBinding> {
    public static final Companion Companion = new Companion(null);
    public String posterUrl;
    public String defaultThumbnailPath;
    public PosterEditWebViewFragment webViewFragment;

    @Override
    public GoodsActivityPosterEditBinding initViewBinding() {
        return GoodsActivityPosterEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        Intent it = getIntent();
        // With no intent, both fields stay null, and the fragment is still added with a null URL.
        if (it != null) {
            this.posterUrl = it.getStringExtra("posterUrl");
            this.defaultThumbnailPath = it.getStringExtra("defaultThumbnailPath");
        }
        addWebViewFragment();
    }

    @Override
    public void initData() {
    }

    @Override
    public String getPageName() {
        return "PosterEditPage";
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        TitleBarBuilder titleBarBuilder = TitleBarBuilder.Companion.create(this)
            .setTitleRes(AppResourceIds.posterEditTitle);
        return titleBarBuilder;
    }

    public final void addWebViewFragment() {
        H5Options options = new H5Options(this.posterUrl, 0, false,
            new TopbarOptions(false, false, false, null, false, false, 0, 0.0f, 0.0f, 510, null), 6, null);
        PosterEditWebViewFragment.Companion companion = PosterEditWebViewFragment.Companion;
        String thumbnailPath = this.defaultThumbnailPath;
        // A missing thumbnail extra is passed as an empty string instead of null.
        if (thumbnailPath == null) {
            thumbnailPath = "";
        }
        this.webViewFragment = companion.newInstance(options, thumbnailPath);
        // Each call creates a new fragment and replaces whatever is in the container, keeping a
        // reference to the newest one.
        getSupportFragmentManager().beginTransaction().replace(ViewIds5.fragmentContainer, this.webViewFragment)
            .commitAllowingStateLoss();
    }

    public static final class
    Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
