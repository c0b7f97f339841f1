/*
 * Shows a portrait video screen with play/pause, a seek bar, time labels, a landscape switch and a
 * download button, all driven by the shared GuangPlayerViewModel. initView wires the clicks and
 * starts with the controller hidden. autoInject observes seek status, playing state and video
 * size, and pushes them into the views through the static update helpers. Clicks are forwarded to
 * the base class toggles, to the parent GuangVideoFragmentV2 or to the hosting
 * GuangPreviewActivity. The preview entry stored by Companion.newInstance decides whether the
 * download button exists.
 */
package com.zendador.max.common.media.ui.video;

import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zendador.max.common.databinding.BaseFullScreenPortraintFragmentBinding;
import com.zendador.max.common.media.data.GuangPreviewEntry;
import com.zendador.max.common.media.ui.GuangPreviewActivity;
import com.zendador.max.widget.button.RoundButton;
import com.zendador.mobile.player.widget.TextureRenderView;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MediaPreviewHelper;
import kotlin.collections.CollectionsKt;
import unnamed.PlayerDrawables;
import unnamed.Pair2;

public final class BaseFullScreenPortraitFragment
        extends BaseVideoControllerFragment<BaseFullScreenPortraintFragmentBinding> {

    public static final Companion Companion = new Companion(null);

    @Override
    public void initData() {

    }

    @Override
    public void autoInject() {
        super.autoInject();
        // super runs first, so the base class also observes size, resolution, rotation and
        // completion. This fragment adds its own size observer only to drive the landscape button.
        getViewModel().getSeekbarStatus().observe(getViewLifecycleOwner(), seekbarStatus -> updateProgress(this, seekbarStatus));
        getViewModel().getPlaying().observe(getViewLifecycleOwner(), playing -> updatePlayIcon(this, playing));
        getViewModel().getVideoSize().observe(getViewLifecycleOwner(), size -> updateLandscapeVisibility(this, size));
    }

    @Override
    public List<View> getControllerViews() {
        // controlsLayout must stay first, because toggleController reads the first view's
        // visibility to decide whether the whole controller is showing.
        List<View> views = CollectionsKt.mutableListOf(new View[]{
                getViewBinding().controlsLayout,
                getViewBinding().imageView2, getViewBinding().firstView,
                getViewBinding().secondView
        });

        GuangPreviewEntry entry = MediaPreviewHelper.Companion.getPreviewEntry(this);
        final boolean hideDownload = entry != null && !entry.getShowDownloadIcon();

        // This uses the same rule as initView: the button joins the list unless an entry exists
        // that turns downloads off. A hidden button is therefore never made visible again by
        // animateController.
        if (!hideDownload) views.add(getViewBinding().button);

        return views;
    }

    @Override
    public SeekBar getSeekBar() {
        return getViewBinding().seekBar;
    }

    @Override
    public TextureRenderView getVideoView() {
        return getViewBinding().textureRenderView;
    }

    @Override
    public void initView() {
        setupListeners();
        getViewBinding().textureRenderView.setAspectRatio(0);
        // With this range, any non-negative int progress from the view model fits on the bar.
        getViewBinding().seekBar.setMax(Integer.MAX_VALUE);
        // Mask 4 keeps hideControl true and swaps the null callback for NoOpCallback, so the
        // controller starts hidden with no auto-hide scheduled.
        BaseVideoControllerFragment.animateControllerDefault(this, true, 0L, null, 4, null);

        getViewBinding().imageView2.setOnClickListener(v -> onPlayPauseClick(this, v));
        getViewBinding().textureRenderView.setOnClickListener(v -> onVideoClick(this, v));
        getViewBinding().imageView.setOnClickListener(v -> onFullScreenClick(this, v));

        RoundButton roundButton = getViewBinding().button;
        GuangPreviewEntry entry = MediaPreviewHelper.Companion.getPreviewEntry(this);
        // A missing entry shows the button; only an entry that turns off the download icon removes
        // it.
        roundButton.setVisibility(entry == null || entry.getShowDownloadIcon() ? View.VISIBLE : View.GONE);

        roundButton.setOnClickListener(v -> onDownloadClick(this, v));
    }

    @Override
    public BaseFullScreenPortraintFragmentBinding initViewBinding() {
        return BaseFullScreenPortraintFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onControllerVisibilityChanged(final boolean hideControl) {
    }

    public static final void onVideoClick(final BaseFullScreenPortraitFragment fragment, View view) {
        fragment.toggleController();
    }

    public static final void onPlayPauseClick(final BaseFullScreenPortraitFragment fragment, View view) {
        fragment.togglePlayPause();
    }

    public static final void onFullScreenClick(final BaseFullScreenPortraitFragment fragment, View view) {
        Fragment parentFragment = fragment.getParentFragment();
        // Without that parent, the click does nothing.
        if (parentFragment instanceof GuangVideoFragmentV2)
            ((GuangVideoFragmentV2) parentFragment).applyScreenMode(GuangVideoFragmentV2.ScreenMode.FULL_SCREEN_LANDSCAPE);
    }

    public static final void onDownloadClick(final BaseFullScreenPortraitFragment fragment, View view) {
        FragmentActivity activity = fragment.getActivity();
        // Outside a GuangPreviewActivity, the click is ignored.
        if (activity instanceof GuangPreviewActivity)
            ((GuangPreviewActivity) activity).download();
    }

    public static final void updatePlayIcon(final BaseFullScreenPortraitFragment fragment, Boolean isPlaying) {
        if (isPlaying)
            fragment.getViewBinding().imageView2.setImageResource(PlayerDrawables.playingIcon);
        else
            fragment.getViewBinding().imageView2.setImageResource(PlayerDrawables.pausedIcon);
    }

    public static final void updateLandscapeVisibility(final BaseFullScreenPortraitFragment fragment, Pair2<Integer, Integer> size) {

        // The switch shows only when the first value exceeds the second. For example, (1920, 1080)
        // shows it, while (1080, 1920) and (1080, 1080) hide it.
        boolean visible = size.getFirst() > size.getSecond();

        fragment.getViewBinding().imageView.setVisibility(
                visible ? View.VISIBLE : View.GONE);
    }

    public static final void updateProgress(final BaseFullScreenPortraitFragment fragment, GuangPlayerViewModel.SeekbarStatus seekbarStatus) {
        // This programmatic update reaches the base seek listener with fromUser false, so it never
        // triggers a seek back into the player.
        fragment.getViewBinding().seekBar.setProgress(seekbarStatus.getProgress());
        // titleText holds the current position and timeText the total duration, both as mm:ss from
        // formatTime.
        fragment.getViewBinding().titleText.setText(fragment.formatTime(seekbarStatus.getCurrentPos()));
        fragment.getViewBinding().timeText.setText(fragment.formatTime(seekbarStatus.getDuration()));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BaseFullScreenPortraitFragment newInstance(final GuangPreviewEntry entry) {
            BaseFullScreenPortraitFragment fragment = new BaseFullScreenPortraitFragment();
            // Stores the entry on the fragment so getControllerViews and initView can read it
            // back. A fragment built with the bare constructor has no entry and always shows the
            // download button.
            MediaPreviewHelper.Companion.setPreviewEntry(fragment, entry);
            return fragment;
        }
    }
}
