/*
 * Activity that shows one web page under a toolbar whose back arrow finishes it. onCreate must run
 * initToolbar before setupWebView, because the chrome client writes page titles into toolbarTitle.
 * onStart reads the "url" and "title" extras and loads the URL through the settings provider only
 * while the WebView has no URL yet. onDestroy clears the history and destroys the WebView.
 */
package com.zendador.max.common.webview.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import unnamed.AgWeb;
import unnamed.ContextUtils;
import unnamed.FontInterceptor;
import unnamed.Layouts;
import unnamed.ResourceIds;

public final class AndroidWebViewActivity extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        webView = findViewById(ResourceIds.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Requests that FontInterceptor answers are served from its response; when it
                // returns null, the default load is used.
                WebResourceResponse response = FontInterceptor.interceptRequest(request);
                return response != null ? response : super.shouldInterceptRequest(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                toolbarTitle.setText(title);
            }
        });
        // Remote WebView debugging is on only when the app build is debuggable.
        WebView.setWebContentsDebuggingEnabled(ContextUtils.isDebuggable(this));
        // Any exception thrown while setting the TEXT_AUTOSIZING layout algorithm is swallowed,
        // and the settings above stay in effect.
        try {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } catch (Exception ignored) {
        }
    }

    public WebView webView;
    public TextView toolbarTitle;
    public Toolbar toolbar;

    public final void initToolbar() {
        toolbar = findViewById(ResourceIds.toolbar);
        toolbarTitle = findViewById(ResourceIds.toolbarTitle);
        setSupportActionBar(toolbar);
        // The navigation arrow calls onNavigationClick, which only finishes the activity.
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    public static final void onNavigationClick(AndroidWebViewActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityWebView);
        initToolbar();
        setupWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed here, so nothing may use webView after this point.
        webView.clearHistory();
        webView.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = "";
        }
        // A missing url extra becomes empty and finish() is requested. Execution continues, so the
        // title and load steps below still run for that start.
        boolean isEmpty = url.length() == 0;
        if (isEmpty) {
            finish();
        }

        String title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);

        // On the host the app's web pages load on (the setting max.backend points it at the stand-in).
        if (webView.getUrl() == null) {
            // onStart also runs when the activity comes back to the foreground. Loading only while
            // getUrl() is null keeps the current page instead of reloading it. The raw url goes
            // through parseUrl before it is loaded.
            webView.loadUrl(AgWeb.INSTANCE.getSettingsProvider().parseUrl(url));
        }
    }
}
