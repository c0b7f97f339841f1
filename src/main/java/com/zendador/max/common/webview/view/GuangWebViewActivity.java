/*
 * Hosts a WebviewFragment built from the launching intent. initData takes the URL from the "url"
 * extra or else the intent's data URI. It takes the top-bar JSON from the URL's "topbar" query
 * parameter or else a "topbar" extra, packs both into H5Options and adds the fragment. onKeyDown
 * lets that fragment handle the back key first.
 */
package com.zendador.max.common.webview.view;

import android.net.Uri;
import android.view.KeyEvent;

import com.zendador.max.common.databinding.BaseCoreActivityWebviewBinding;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.common.webview.H5Options;
import com.zendador.max.common.webview.TopbarOptions;

import unnamed.JsonTool;
import unnamed.ResourceIds;
import unnamed.StatusBarUtils;

public final class GuangWebViewActivity extends GuangBaseActivity<BaseCoreActivityWebviewBinding> {

    @Override
    public BaseCoreActivityWebviewBinding initViewBinding() {
        return BaseCoreActivityWebviewBinding.inflate(getLayoutInflater());
    }

    public WebviewFragment webviewFragment;

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = "";
        }
        boolean isEmpty = url.length() == 0;
        if (isEmpty) {
            // The intent's data URI is used only when the url extra is missing or empty.
            Uri data = getIntent().getData();
            if (data != null) {
                url = data.toString();
            }
            if (url == null) {
                url = "";
            }
        }
        Uri uri = Uri.parse(url);
        String topbar = uri != null ? uri.getQueryParameter("topbar") : null;
        if (topbar == null) {
            topbar = getIntent().getStringExtra("topbar");
        }
        final H5Options h5Options = new H5Options(null, 0, false, null, 15, null);
        h5Options.setUrl(url);
        // Page background -1 is opaque white as an ARGB int, and the loading progress is shown.
        h5Options.setBackgroundColor(-1);
        h5Options.setShowProgress(true);
        TopbarOptions topbarOptions = JsonTool.INSTANCE.fromJson(topbar, TopbarOptions.class);
        if (topbarOptions == null) {
            // When fromJson gives null, a default TopbarOptions is used.
            topbarOptions = new TopbarOptions(false, false, false, null, false, false, 0, 0.0f, 0.0f, 511, null);
        }
        // fitSystemWindows ends up as showToolbar OR fitSystemWindows, and the same value sets the
        // status bar style. For example, showToolbar=false with fitSystemWindows=true gives true
        // for both.
        boolean showToolbar = topbarOptions.getShowToolbar();
        if (topbarOptions.getFitSystemWindows()) {
            showToolbar = true;
        }
        topbarOptions.setFitSystemWindows(showToolbar);
        h5Options.setTopBar(topbarOptions);
        StatusBarUtils.setStatusBarStyle(this, showToolbar, true, h5Options.getTopBar().getDarkStyle());
        WebviewFragment fragment = WebviewFragment.Companion.newInstance(h5Options, null);
        this.webviewFragment = fragment;
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved.
        getSupportFragmentManager()
                .beginTransaction()
                .add(ResourceIds.fragmentContainer, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        GuangBaseFragment guangBaseFragment;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first back-key event (repeat count 0) is offered to the fragment. If its
            // onKeyEvent returns true the key is consumed; otherwise normal back handling runs.
            boolean isActionDown = event != null && event.getRepeatCount() == 0;
            if (isActionDown && this.webviewFragment != null && (guangBaseFragment = this.webviewFragment) != null && guangBaseFragment.onKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
    }
}
