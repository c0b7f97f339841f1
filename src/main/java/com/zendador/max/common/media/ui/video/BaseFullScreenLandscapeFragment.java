/*
 * Landscape full-screen video controller hosted inside the video page fragment. It builds its
 * controls from a view binding and feeds seek-bar status and playing state from the shared player
 * view model into the progress, time texts and play icon. Entering landscape disables the preview
 * activity's icons. Back, the back and close buttons all call exitFullScreen, which turns the
 * icons on again and asks the parent to switch to portrait full screen. The preview entry it needs
 * is stored by newInstance through the media preview helper and read back in initView.
 */
package com.zendador.max.common.media.ui.video;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zendador.max.common.databinding.BaseFullScreenLandscapeFragmentBinding;
import com.zendador.max.common.media.data.GuangPreviewEntry;
import com.zendador.max.common.media.ui.GuangPreviewActivity;
import com.zendador.max.widget.button.RoundButton;
import com.zendador.mobile.player.widget.TextureRenderView;

import java.util.List;

import unnamed.PlayerIcons;
import unnamed.MediaPreviewHelper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BaseFullScreenLandscapeFragment extends BaseVideoControllerFragment<BaseFullScreenLandscapeFragmentBinding> {
    public static final BaseFullScreenLandscapeFragment.Companion Companion = new BaseFullScreenLandscapeFragment.Companion(null);

    @Override
    public BaseFullScreenLandscapeFragmentBinding initViewBinding() {
        return BaseFullScreenLandscapeFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setupListeners();
        this.getViewBinding().textureRenderView.setAspectRatio(0);
        // Progress values from the view model are applied unchanged, so they are measured against
        // this maximum.
        this.getViewBinding().seekBar.setMax(Integer.MAX_VALUE);
        BaseVideoControllerFragment.animateControllerDefault(this, true, 0L, null, 4, null);
        this.getViewBinding().imageView3.setOnClickListener((v) -> {
            onFullScreenClick(this, v);
        });
        this.getViewBinding().textureRenderView.setOnClickListener((v) -> {
            onToggleClick(this, v);
        });
        this.getViewBinding().imageView.setOnClickListener((v) -> {
            onBackClick(this, v);
        });
        this.getViewBinding().imageView2.setOnClickListener((v) -> {
            onCloseClick(this, v);
        });
        RoundButton button = this.getViewBinding().button;
        GuangPreviewEntry entry = MediaPreviewHelper.Companion.getPreviewEntry(this);
        // Shows the download button when the entry is missing, and otherwise follows the entry's
        // flag.
        button.setVisibility((entry != null ? entry.getShowDownloadIcon() : true) ? View.VISIBLE : View.GONE);
        button.setOnClickListener((v) -> {
            onDownloadClick(this, v);
        });

        // Pairs with exitFullScreen, which turns the icons back on when leaving landscape.
        setIconsEnabled(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void autoInject() {
        super.autoInject();
        // Bound to the view lifecycle, so the updates stop once this fragment's view is destroyed.
        getViewModel().getSeekbarStatus().observe(getViewLifecycleOwner(), status -> updateProgress(this, status));
        getViewModel().getPlaying().observe(getViewLifecycleOwner(), b -> updatePlayIcon(this, b));
    }

    @NonNull
    @Override
    public List<View> getControllerViews() {
        // These views form the controller group that the base class shows and hides together.
        return CollectionsKt.listOf(new View[]{
                this.getViewBinding().controlsLayout,
                this.getViewBinding().imageView3,
                this.getViewBinding().firstView,
                this.getViewBinding().secondView});
    }

    @NonNull
    @Override
    public SeekBar getSeekBar() {
        return this.getViewBinding().seekBar;
    }

    @Override
    public void onControllerVisibilityChanged(boolean isVisible) {
    }

    /**
     * Always consumes the back press, turning it into a switch back to portrait rather than
     * leaving the screen.
     */
    @Override
    public boolean onBackPressed() {
        exitFullScreen();
        return true;
    }

    @NonNull
    @Override
    public TextureRenderView getVideoView() {
        return this.getViewBinding().textureRenderView;
    }

    /**
     * Icons are turned on again even when the parent is not a GuangVideoFragmentV2, in which case
     * the screen mode stays unchanged.
     */
    public final void exitFullScreen() {
        setIconsEnabled(true);
        Fragment parentFragment = this.getParentFragment();
        GuangVideoFragmentV2 guang = parentFragment instanceof GuangVideoFragmentV2 ? (GuangVideoFragmentV2) parentFragment : null;
        if (guang != null) {
            guang.applyScreenMode(GuangVideoFragmentV2.ScreenMode.FULL_SCREEN_PORTRAIT);
        }

    }

    /**
     * Returns Unit only when hosted by a GuangPreviewActivity, and null otherwise, so callers can
     * tell whether the icons were changed.
     */
    public final Unit setIconsEnabled(boolean enabled) {
        FragmentActivity activity = this.getActivity();
        Unit result = null;
        GuangPreviewActivity previewActivity = activity instanceof GuangPreviewActivity ? (GuangPreviewActivity) activity : null;
        if (previewActivity != null) {
            previewActivity.enableIcons(enabled);
            result = Unit.INSTANCE;
        }
        return result;
    }

    public static final class Companion {
        public final  BaseFullScreenLandscapeFragment newInstance(GuangPreviewEntry entity) {
            BaseFullScreenLandscapeFragment fragment = new BaseFullScreenLandscapeFragment();
            MediaPreviewHelper.Companion.setPreviewEntry(fragment, entity);
            return fragment;
        }
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static void onBackClick(BaseFullScreenLandscapeFragment fragment, View view) {
        fragment.exitFullScreen();
    }

    public static void onCloseClick(BaseFullScreenLandscapeFragment fragment, View view) {
        fragment.exitFullScreen();
    }
    /**
     * Tapping the video surface and tapping the full-screen icon both toggle playback.
     */
    public static void onToggleClick(BaseFullScreenLandscapeFragment fragment, View view) {
        fragment.togglePlayPause();
    }

    public static void onFullScreenClick(BaseFullScreenLandscapeFragment fragment, View view) {
        fragment.togglePlayPause();
    }

    /**
     * Downloading is handled by the hosting preview activity and is skipped under any other
     * activity.
     */
    public static void onDownloadClick(BaseFullScreenLandscapeFragment fragment, View view) {
        FragmentActivity activity = fragment.getActivity();
        GuangPreviewActivity previewActivity = activity instanceof GuangPreviewActivity ? (GuangPreviewActivity) activity : null;
        if (previewActivity != null) {
            previewActivity.download();
        }
    }


    /**
     * Sets the seek position and writes formatted current and total times into the two text views.
     */
    public static void updateProgress(BaseFullScreenLandscapeFragment fragment, GuangPlayerViewModel.SeekbarStatus it) {
        BaseFullScreenLandscapeFragmentBinding binding = fragment.getViewBinding();
        binding.seekBar.setProgress(it.getProgress());
        binding.titleText.setText(fragment.formatTime(it.getCurrentPos()));
        binding.timeText.setText(fragment.formatTime(it.getDuration()));
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise, so the icon offers the next
     * action.
     */
    public static void updatePlayIcon(BaseFullScreenLandscapeFragment fragment, Boolean playing) {

        if (playing) {
            fragment.getViewBinding().imageView3.setImageResource(PlayerIcons.PAUSE);
        } else {
            fragment.getViewBinding().imageView3.setImageResource(PlayerIcons.PLAY);
        }
    }



}
