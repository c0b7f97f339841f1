/*
 * Hosts full-screen video playback. The fragment gets a GuangPlayerViewModel scoped to itself
 * through a lazy built from the three provider classes, and ties the player to its lifecycle:
 * initView and onResume call startPlayer, onPause calls stopPlayer and clears the keep-screen-on
 * flag, and onDestroy calls releasePlayer. The view model's screenMode LiveData drives
 * applyScreenMode, which swaps in a portrait or landscape controller fragment and requests the
 * matching orientation. Back presses are passed on to that controller.
 */
package com.zendador.max.common.media.ui.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.zendador.max.common.databinding.BaseFragmentVideoV2Binding;
import com.zendador.max.common.media.data.GuangPreviewEntry;
import com.zendador.max.common.ui.GuangBaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MediaPreviewHelper;
import unnamed.OrientationWorkaround;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;
import unnamed.ResourceIds;

public final class GuangVideoFragmentV2 extends GuangBaseFragment<BaseFragmentVideoV2Binding> {
    @Nullable
    public BaseVideoControllerFragment<?> videoController;
    @NotNull
    public final Lazy viewModel$delegate;

    /**
     * Observer body kept as a static helper; it passes the emitted mode to applyScreenMode.
     */
    public static final void onScreenModeChanged$lambda$0(GuangVideoFragmentV2 this$0, ScreenMode mode) {
        this$0.applyScreenMode(mode);
    }

    @Override
    public void initData() {

    }

    @Override
    public void autoInject() {
        super.autoInject();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        // Because LiveData delivers its current value to a new active observer, the mode set in
        // the view model's constructor is applied once the view is started.
        this.getViewModel().getScreenMode().observe(this.getViewLifecycleOwner(), (it) -> {
            onScreenModeChanged$lambda$0(this, it);
        });
    }

    public final void setLandscapeOrientation() {
        Activity activity = this.getActivity();
        if (activity != null) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @SuppressLint({"SourceLockedOrientationActivity"})
    public final void setPortraitOrientation() {
        Activity activity = this.getActivity();
        if (activity != null) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public final void applyScreenMode(ScreenMode mode) {
        BaseVideoControllerFragment controller;
        // Only on API 26 is OrientationWorkaround applied before the orientation request below.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            OrientationWorkaround.INSTANCE.applyOrientationFix(this.requireActivity(), false);
        }

        switch(mode) {
            case FULL_SCREEN_LANDSCAPE:
                // Each branch builds its controller from the preview entry attached to this
                // fragment and requests the matching orientation.
                controller = BaseFullScreenLandscapeFragment.Companion.newInstance(MediaPreviewHelper.Companion.getPreviewEntry(this));
                this.setLandscapeOrientation();
                break;
            case FULL_SCREEN_PORTRAIT:
                controller = BaseFullScreenPortraitFragment.Companion.newInstance(MediaPreviewHelper.Companion.getPreviewEntry(this));
                this.setPortraitOrientation();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Clearing userPaused here lets the next startPlayer call reach the player after a mode
        // switch.
        this.getViewModel().setUserPaused(false);
        // commitNowAllowingStateLoss attaches the controller synchronously, so videoController
        // already refers to a fragment in the container. The commit still proceeds after state has
        // been saved.
        this.getChildFragmentManager().beginTransaction().replace(ResourceIds.videoContainer, controller).commitNowAllowingStateLoss();
        this.videoController = controller;
    }

    public final GuangPlayerViewModel getViewModel() {
        Lazy delegate = this.viewModel$delegate;
        return (GuangPlayerViewModel) delegate.getValue();
    }

    @Override
    public BaseFragmentVideoV2Binding initViewBinding() {
        return BaseFragmentVideoV2Binding.inflate(this.getLayoutInflater());
    }

    @Override
    public void initView() {
        this.getViewModel().startPlayer();
    }

    @Override
    public boolean onBackPressed() {
        BaseVideoControllerFragment controller = this.videoController;
        // Without a controller, the back press is reported as unhandled.
        return controller != null ? controller.onBackPressed() : false;
    }

    @Override
    public void onDestroy() {
        // releasePlayer runs before super.onDestroy; the view model's onCleared does its own
        // release when its store is cleared.
        this.getViewModel().releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.getViewModel().stopPlayer();
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Pairs with onResume, which sets the same flag, so the screen may sleep only
                // while the fragment is paused.
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }

        // Runs after super.onResume and the window flag; startPlayer still does nothing while
        // userPaused is true.
        this.getViewModel().startPlayer();
    }

    /**
     * The type values match the ordinals, which the view model's constructor relies on when it
     * indexes values() with the parsed "type".
     */
    public static enum ScreenMode {
        FULL_SCREEN_PORTRAIT(0),
        FULL_SCREEN_LANDSCAPE(1);

        private final int type;

        private ScreenMode(int type) {
            this.type = type;
        }

        public final int getType() {
            return this.type;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final GuangVideoFragmentV2 newInstance(@NotNull GuangPreviewEntry entry) {
            GuangVideoFragmentV2 fragment = new GuangVideoFragmentV2();
            MediaPreviewHelper.Companion.setPreviewEntry(fragment, entry);
            return fragment;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public GuangVideoFragmentV2() {
        super();
        GuangVideoFragmentV2$FragmentProvider fragmentProvider = new GuangVideoFragmentV2$FragmentProvider(this);
        // The lazy resolves the view model only on the first getViewModel call, with store and
        // factory both taken from this fragment.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GuangPlayerViewModel.class), new GuangVideoFragmentV2$ViewModelStoreProvider(fragmentProvider), new GuangVideoFragmentV2$FactoryProvider(fragmentProvider, this));
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
}
