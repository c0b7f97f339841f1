/*
 * Full-screen landscape player screen built on VideoControllerFragment. It supplies the texture
 * view, seek bar and control views that the base class drives, and it binds player state to the
 * UI. autoInject observes PlayerViewModel for seek-bar progress and play state. It also observes
 * AcademyDetailViewModel for the course detail that sets up the action button. initView wires the
 * clicks: tapping the video toggles the controls, the fullscreen icon toggles play or pause, and
 * the back icon, share icon and Back key all leave this screen through toggleOrientation. Both
 * view models come from the host activity's store, so they are shared with the activity and with
 * the other fragments it shows.
 */
package com.zendador.max.academy;

import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.zendador.max.academy.data.CourseDetailVo;
import com.zendador.max.academy.data.CourseVo;
import com.zendador.max.academy.databinding.AcaFullScreenFragmentBinding;
import com.zendador.max.academy.viewmodel.AcademyDetailViewModel;
import com.zendador.max.academy.viewmodel.PlayerViewModel;
import com.zendador.max.widget.button.RoundButton;
import com.zendador.mobile.player.widget.TextureRenderView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.DensityUtils;
import unnamed.ResourceIds3;
import unnamed.StringIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * 全屏模式 Fragment，用于实现播放器的完整 UI 与横屏切换。
 * 继承自 [VideoControllerFragment]，处理全屏控制栏显示、按钮绑定及操作逻辑。
 */
public final class FullScreenLandscapeFragment extends VideoControllerFragment<AcaFullScreenFragmentBinding> {

    public static final Companion Companion = new Companion(null);
    /**
     * Created on first read from the activity's ViewModelStore and default factory. Reading it
     * before the fragment is attached throws, because both providers call requireActivity.
     */
    public final Lazy academyViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AcademyDetailViewModel.class), new FullScreenActivityStoreProvider(this), new FullScreenActivityFactoryProvider(this));

    public FullScreenLandscapeFragment() {
    }

    public final AcademyDetailViewModel getAcademyViewModel() {
        return (AcademyDetailViewModel) this.academyViewModel.getValue();
    }

    /**
     * Leaves this screen. Course playback goes to FULL_SCREEN_PORTRAIT, and anything else goes to
     * PORTRAIT. Nothing happens when the host is not an AcademyDetailActivity, including when
     * getActivity returns null because the fragment is detached.
     */
    public final void toggleOrientation() {
        if (getPlayerViewModel().isCourse()) {
            FragmentActivity activity = getActivity();
            AcademyDetailActivity acs = activity instanceof AcademyDetailActivity ? (AcademyDetailActivity) activity : null;
            if (acs != null) {
                acs.switchFragment(AcademyDetailActivity.AcademyCompanion.ScreenMode.FULL_SCREEN_PORTRAIT);
                return;
            }
            return;
        }
        FragmentActivity activity2 = getActivity();
        AcademyDetailActivity acs2 = activity2 instanceof AcademyDetailActivity ? (AcademyDetailActivity) activity2 : null;
        if (acs2 != null) {
            acs2.switchFragment(AcademyDetailActivity.AcademyCompanion.ScreenMode.PORTRAIT);
        }
    }

    public static final void onPlayerClick(FullScreenLandscapeFragment this$0, View it) {
        this$0.toggleController();
    }

    public static final void onFullScreenClick(FullScreenLandscapeFragment this$0, View it) {
        this$0.toggleOrientation();
    }

    public static final void onBackClick(FullScreenLandscapeFragment this$0, View it) {
        this$0.toggleOrientation();
    }

    /**
     * Opens the course detail's live link through the academy view model. bindActionButton makes
     * this button VISIBLE only when that link is non-empty.
     */
    public static final void onActionButtonClick(FullScreenLandscapeFragment this$0, View it) {
        this$0.getAcademyViewModel().openLiveLink(this$0.requireContext());
    }

    /**
     * The fullscreen icon works as a play/pause toggle. onPlayPauseClick also cancels the pending
     * hide and re-evaluates the controls.
     */
    public static final void onReplayClick(FullScreenLandscapeFragment this$0, View it) {
        this$0.onPlayPauseClick();
    }

    /**
     * Called on each SeekbarStatus update. setProgress here is programmatic, so the seek listener
     * from setupListeners sees fromUser false and does not seek back. Times are shown as mm:ss;
     * for example, a position of 65,000 ms gives 01:05.
     */
    public static final void bindProgress(FullScreenLandscapeFragment this$0, PlayerViewModel.SeekbarStatus status) {
        this$0.getViewBinding().seekBar.setProgress(status.getProgress());
        this$0.getViewBinding().timeCurrent.setText(this$0.formatTime(status.getPosition()));
        this$0.getViewBinding().timeTotal.setText(this$0.formatTime(status.getDuration()));
    }

    /**
     * Swaps the icon image for the play state. This same view is one of the control views, so it
     * hides and shows together with the controller.
     */
    public static final void bindPlayIcon(FullScreenLandscapeFragment this$0, Boolean playing) {
        if (playing) {
            this$0.getViewBinding().fullscreenIcon.setImageResource(ResourceIds3.icon_playing);
        } else {
            this$0.getViewBinding().fullscreenIcon.setImageResource(ResourceIds3.icon_paused);
        }
    }

    /**
     * Without a topic or its button text, the default string is used. The button is VISIBLE
     * only when the link URL is non-empty; otherwise it is GONE.
     */
    public static final void bindActionButton(FullScreenLandscapeFragment this$0, CourseDetailVo course) {
        RoundButton button = this$0.getViewBinding().playButton;
        CourseVo topicItemDTO = course.getTopicItemDTO();
        CharSequence buttonText = topicItemDTO != null ? topicItemDTO.getButtonText() : null;
        if (buttonText == null) {
            // Only a missing topic or a null text falls back to the default. An empty text is kept
            // and shown as is.
            buttonText = DensityUtils.getString(StringIds.default_button_text);
        }
        button.setText(buttonText);
        CourseVo topicItemDTO2 = course.getTopicItemDTO();
        CharSequence linkUrl = topicItemDTO2 != null ? topicItemDTO2.getLinkUrl() : null;
        button.setVisibility((linkUrl == null || linkUrl.length() == 0) ^ true ? View.VISIBLE : View.GONE);
    }

    @Override
    public void autoInject() {
        // The base observers for video size, aspect ratio, rotation and completion are registered
        // first. Every observer here is bound to the view lifecycle, so it stops when the view is
        // destroyed.
        super.autoInject();
        getPlayerViewModel().getSeekbarStatus().observe(getViewLifecycleOwner(), status -> bindProgress(FullScreenLandscapeFragment.this, status));
        getPlayerViewModel().getPlaying().observe(getViewLifecycleOwner(), playing -> bindPlayIcon(FullScreenLandscapeFragment.this, playing));
        getAcademyViewModel().getCourseDetailLiveData().observe(getViewLifecycleOwner(), course -> bindActionButton(FullScreenLandscapeFragment.this, course));
    }

    @Override
    public List<View> getControlViews() {
        // Builds a new list on each call, in this order. toggleController reads the first entry,
        // controlBar, to decide whether the controls count as shown.
        ArrayList<View> views = new ArrayList<>();
        View[] viewArr = {getViewBinding().controlBar, getViewBinding().fullscreenIcon, getViewBinding().divider};
        int length = viewArr.length;
        int index = 0;
        while (index < length) {
            View view = viewArr[index];
            index++;
            views.add(view);
        }
        return views;
    }

    @Override
    public SeekBar getSeekBar() {
        return getViewBinding().seekBar;
    }

    @Override
    public TextureRenderView getVideoView() {
        return getViewBinding().textureView;
    }

    @Override
    public void onControllerVisibilityChanged(boolean visible) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // This must run once the binding exists, because it attaches the surface callback and seek
        // listener to getVideoView and getSeekBar.
        setupListeners();
        getViewBinding().textureView.setAspectRatio(0);
        // Seek positions use the full int range. Both the status progress set in bindProgress and
        // the drag value passed to seekToProgress are on this scale.
        getViewBinding().seekBar.setMax(Integer.MAX_VALUE);
        // Mask 4 keeps the given hide=true and duration 0 and substitutes NoOpAction for onEnd, so
        // the controls start hidden.
        VideoControllerFragment.animController$default(this, true, 0L, null, 4, null);
        getViewBinding().fullscreenIcon.setOnClickListener(view -> onReplayClick(FullScreenLandscapeFragment.this, view));
        getViewBinding().textureView.setOnClickListener(view -> onPlayerClick(FullScreenLandscapeFragment.this, view));
        // The share icon is wired to toggleOrientation too, so tapping it leaves this screen in
        // the same way as the back icon.
        getViewBinding().shareIcon.setOnClickListener(view -> onFullScreenClick(FullScreenLandscapeFragment.this, view));
        getViewBinding().backIcon.setOnClickListener(view -> onBackClick(FullScreenLandscapeFragment.this, view));
        getViewBinding().playButton.setOnClickListener(view -> onActionButtonClick(FullScreenLandscapeFragment.this, view));
        // Widens the share icon's touch area by 8 dp, converted to pixels.
        ClickUtils.expandTouchArea(getViewBinding().shareIcon, DensityUtils.dp2px(8));
    }

    @Override
    public AcaFullScreenFragmentBinding initViewBinding() {
        return AcaFullScreenFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Back leaves landscape and is consumed instead of reaching
        // default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyEvent(keyCode, event);
        }
        toggleOrientation();
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates the fragment with no arguments. Its state comes from the activity-scoped view
         * models.
         */
        public final FullScreenLandscapeFragment newInstance() {
            return new FullScreenLandscapeFragment();
        }
    }
}
