/*
 * Hosts a web page whose address comes from the "url" intent extra, and lets the page close the
 * screen. initData resumes the web view, registers a back handler and a close handler that both
 * finish the activity, and loads the url. It then installs a chrome client that copies each
 * received page title into the title bar, while onTitleBarCreate seeds the bar with the view's
 * current title. The system back key finishes the screen too.
 */
package com.zendador.max.goods.video.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.goods.databinding.GoodsActivityVideoWindowGuideBinding;
import com.tencent.smtt.sdk.WebView;

import unnamed.BackCallHandler;
import unnamed.CloseHandler;
import unnamed.FileChooserClient;
import unnamed.WebviewManager;
import unnamed.TitleBarBuilder;
import kotlin.Unit;

public final class VideoWindowGuideActivity extends GuangBaseActivity<GoodsActivityVideoWindowGuideBinding> {
    public final String tag = VideoWindowGuideActivity.class.getSimpleName();

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The view and its script timers are resumed before loading, so the new page does not
        // start with them paused.
        getViewBinding().webView.onResume();
        getViewBinding().webView.resumeTimers();
        WebviewManager.instance.setupWebview(
                getViewBinding().webView, (e) -> {
                    e.register(new BackCallHandler(() -> {
                        finish();
                        return Unit.INSTANCE;
                    }));
                    e.register(new CloseHandler((data) -> {
                        finish();
                        return Unit.INSTANCE;
                    }));
                    return Unit.INSTANCE;
                }
        );
        Intent intent = getIntent();
        // A missing intent, a missing extras bundle or a missing "url" key each yield a null url,
        // which goes to loadUrl unchanged.
        Bundle extras = intent == null ? null : intent.getExtras();
        String url = extras == null ? null : extras.getString("url");
        // Log text for the url; it is built but not written anywhere.
        new StringBuilder().append("url:").append(url).append(' ');
        getViewBinding().webView.loadUrl(url);
        // Calls to super keep the file chooser client's own behaviour; only title handling is
        // added.
        getViewBinding().webView.setWebChromeClient(new FileChooserClient(this) {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // The title bar may be absent, and a null page title is shown as an empty string.
                TitleBarBuilder titleBarBuilder = getTitleBarBuilder();
                if (titleBarBuilder != null) {
                    titleBarBuilder.setTitle(s == null ? "" : s);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @NonNull
    @Override
    public GoodsActivityVideoWindowGuideBinding initViewBinding() {
        return GoodsActivityVideoWindowGuideBinding.inflate(getLayoutInflater());
    }

    @Nullable
    @Override
    public TitleBarBuilder onTitleBarCreate() {
        // The page title may not be known yet at this point; onReceivedTitle replaces it once the
        // page reports one.
        return TitleBarBuilder.Companion.create(this)
                .setTitle(getViewBinding().webView.getTitle());
    }
}
