/*
 * Runs a full-screen live-push screen in which a Flutter fragment drives the push and receives the
 * layout's video view. A statistics web page can slide in over that screen. The fragment calls
 * showStatisticsH5 with a URL, statisticsShowing stops shows and hides from repeating, and the web
 * fragment is created once and kept. hideStatisticsH5 slides controlLayout out and sets it to GONE
 * when the animation ends or after 200 ms, whichever comes first. Back presses close the panel
 * first and otherwise go to the Flutter fragments.
 */
package com.zendador.max.live;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.zendador.flutter.container.GuangFlutterFragment;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.common.webview.H5Options;
import com.zendador.max.common.webview.TopbarOptions;
import com.zendador.max.common.webview.view.WebviewFragment;
import com.zendador.max.homepage.databinding.HomeActivityLivePushBinding;

import java.util.List;

import unnamed.AnimRes;
import unnamed.AppInfoProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.ContainerParams;
import unnamed.StatusBarUtils;
import kotlin.Unit;
import unnamed.ViewIds7;

/** 直播推流页面 */
public final class LivePushActivity extends GuangBaseActivity<HomeActivityLivePushBinding> {

    /**
     * Set true when a show starts and false when a hide starts; the animation-end and delayed
     * callbacks check it again, so a hide does not blank a panel that was reopened meanwhile.
     */
    public boolean statisticsShowing = false;

    /**
     * Built on the first show and reused afterwards, so only the first call's url is loaded.
     */
    public WebviewFragment webviewFragment;

    @Override
    public void initData() {}

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // 允许刘海屏上绘制内容
            layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutParams);
        }
        StatusBarUtils.setStatusBarDarkMode(this, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Lays the content out behind the status bar, which is made transparent, so the video
            // fills the whole screen.
            window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Keeps the display awake while pushing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ContainerParams routeOptions = new ContainerParams();
        routeOptions.setPath("live/push?liveCoreMode=2");
        LivePushFragment livePushFragment = LivePushFragment.Companion.createFragment(routeOptions);
        // Cores read this view when they are created, so it is set before the fragment is added.
        livePushFragment.setVideoView(getViewBinding().videoView);
        // commitAllowingStateLoss lets the add run even after state has been saved, at the cost of
        // the transaction not being restored.
        getSupportFragmentManager()
                .beginTransaction()
                .add(ViewIds7.livePushContainer, livePushFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // An open statistics panel takes the back press and is closed instead.
        if (statisticsShowing) {
            hideStatisticsH5();
        } else {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof GuangFlutterFragment) {
                    GuangFlutterFragment flutterFragment = (GuangFlutterFragment) fragment;
                    // A Flutter fragment whose back button is disabled ends the loop, so the
                    // fragments after it get no back press either.
                    if (flutterFragment.isBackButtonDisabled()) {
                        return;
                    }
                    flutterFragment.onBackPressed();
                }
            }
        }
    }

    @Override
    public HomeActivityLivePushBinding initViewBinding() {
        return HomeActivityLivePushBinding.inflate(getLayoutInflater());
    }

    public final void showStatisticsH5(String url) {
        if (isFinishing()) return;
        // Repeated shows are ignored until a hide resets the flag.
        if (statisticsShowing) return;
        statisticsShowing = true;

        if (webviewFragment == null) {
            H5Options options = new H5Options();
            options.setUrl(url);
            TopbarOptions topBar = new TopbarOptions();
            topBar.setShowToolbar(false);
            topBar.setShowShadowBottom(false);
            options.setTopBar(topBar);
            // A zero-argument function handed to the web fragment; invoking it closes the panel
            // through hideStatisticsH5.
            final class HideCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    hide();
                    return Unit.INSTANCE;
                }

                public final void hide() {
                    hideStatisticsH5();
                }

                public HideCallback() {
                    super(0);
                }
            }
            webviewFragment =
                    WebviewFragment.Companion.newInstance(
                            options,
                            new HideCallback());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(ViewIds7.statisticsContainer, webviewFragment)
                    .commitAllowingStateLoss();
            // Tapping the placeholder closes the panel; the listener is set once, together with
            // the web fragment.
            getViewBinding()
                    .placeholder
                    .setOnClickListener(
                            view -> {
                                hideStatisticsH5();
                            });
        }
        getViewBinding().controlLayout.setVisibility(View.VISIBLE);
        // Cancels a slide that is still running so the new slide-in starts from its first frame.
        getViewBinding().previewContainer.clearAnimation();
        Animation slideAnimation =
                AnimationUtils.loadAnimation(AppInfoProvider.getContext(), AnimRes.slideIn);
        getViewBinding()
                .previewContainer
                .startAnimation(slideAnimation);
    }

    public final void hideStatisticsH5() {
        if (isFinishing()) return;
        // A hide without a matching show does nothing.
        if (!statisticsShowing) {
            return;
        }

        statisticsShowing = false;
        Animation animation =
                AnimationUtils.loadAnimation(AppInfoProvider.getContext(), AnimRes.slideOut);
        animation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (isFinishing()) return;
                        // A show that ran during the slide-out set the flag back to true, so the
                        // layout is left visible.
                        if (!statisticsShowing) {
                            getViewBinding()
                                    .controlLayout
                                    .setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });

        getViewBinding().controlLayout.startAnimation(animation);
        // Also hides after 200 ms without waiting for the animation listener; hideStatisticsPanel
        // checks the flag again in the same way.
        getViewBinding()
                .controlLayout.postDelayed(
                        () -> hideStatisticsPanel(),
                        200L);
    }

    private void hideStatisticsPanel() {
        if (statisticsShowing) return;
        getViewBinding().controlLayout.setVisibility(View.GONE);
    }
}
