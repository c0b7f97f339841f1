/*
 * Base class for player screens that show video on a TextureRenderView, with a seek bar and a
 * group of control views that appear and auto-hide. Subclasses supply those views. setupListeners
 * binds the activity-scoped PlayerViewModel's player to the surface and turns user drags into
 * seeks. autoInject feeds video size, aspect ratio, rotation and completion from the view model to
 * the view. Controller visibility runs through toggleController and animController, and one
 * main-thread Handler posts hideRunnable 2000 ms after scheduleHide; cancelHide, completion and
 * onDestroy remove that post. The class also supplies analytics parameters and opens a share
 * dialog from shareInfo.
 */
package com.zendador.max.academy;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.academy.data.ShareInfoDTO;
import com.zendador.max.academy.viewmodel.PlayerViewModel;
import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.share.bean.ShareKind;
import com.zendador.max.share.bean.ShareParams;
import com.zendador.max.share.manager.ShareChannel;
import com.zendador.mobile.player.widget.TextureRenderView;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.LocalCacheManager;
import unnamed.ParamMap;
import unnamed.RenderHolder;
import unnamed.ShareBuilder;
import unnamed.ShareType;
import unnamed.SurfaceCallback;
import unnamed.TrackParamsProvider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.Pair2;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * 视频控制器 Fragment 基类。
 * 封装了播放控制的共有逻辑，如 UI 显隐、进度条拉动、状态监听及显隐控制逻辑。
 * * 演示：
 * ```java
 * // 子类中只需处理特定的 UI 展示即可
 * public class FullScreenF extends VideoControllerFragment<...> {
 * // override 控制层 View 选择逻辑
 * @Override public List<View> getControlViews() { ... }
 * }
 * ```
 *
 * @param <T> 关联的 ViewBinding
 */
public abstract class VideoControllerFragment<T extends ViewBinding> extends GuangBaseFragment<T> implements TrackParamsProvider {
    /**
     * Resolved on first read from the activity's store and factory, so subclasses shown in the
     * same activity share one PlayerViewModel.
     */
    public final Lazy playerViewModelLazy;
    /**
     * A main-looper handler used for the auto-hide post. onDestroy clears everything queued on it.
     */
    public final Handler handler;
    /**
     * A single instance is kept for the fragment's life because removeCallbacks matches by
     * identity. A new lambda for each post could not be cancelled this way.
     */
    public final Runnable hideRunnable;
    /**
     * Set through setShareInfo. shareVideo does nothing while this is null or has an empty path.
     */
    public ShareInfoDTO shareInfo;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public VideoControllerFragment() {
        this.playerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new VideoControllerActivityStoreProvider(this), new VideoControllerActivityFactoryProvider(this));
        this.handler = new Handler(Looper.getMainLooper());
        this.hideRunnable = () -> {
            VideoControllerFragment.autoHideController(VideoControllerFragment.this);
        };
    }

    /**
     * 获取视频播放画布 [TextureRenderView]。
     */
    public abstract TextureRenderView getVideoView();

    /**
     * 获取播放进度条 [SeekBar]。
     */
    public abstract SeekBar getSeekBar();

    /**
     * 获取需要控制显隐的所有 View (通常包含控制栏和全屏切换等)。
     */
    public abstract List<View> getControlViews();

    /**
     * 处理控制器显示状态变化的回调 (子类实现具体的 UI 变更)。
     */
    public void onControllerVisibilityChanged(boolean visible) {
    }

    public final PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) this.playerViewModelLazy.getValue();
    }

    /**
     * Runs from hideRunnable. Mask 7 replaces all three arguments with the defaults (hide true,
     * 500 ms, NoOpAction), so every control view goes GONE.
     */
    public static final void autoHideController(VideoControllerFragment this$0) {
        animController$default(this$0, false, 0L, null, 7, null);
    }

    public final void cancelHide() {
        this.handler.removeCallbacks(this.hideRunnable);
    }

    /**
     * Removing the old post first keeps at most one hide pending, so each call restarts the full
     * 2000 ms delay.
     */
    public final void scheduleHide() {
        cancelHide();
        this.handler.postDelayed(this.hideRunnable, 2000L);
    }

    /**
     * Truncates to whole seconds and prints minutes:seconds, each padded to two digits. Minutes
     * are not wrapped into hours; for example, 3,725,000 ms is 3725 s, which gives 62:05.
     */
    public final String formatTime(long millis) {
        int totalSeconds = (int) (millis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;
        StringBuilder sb = new StringBuilder();
        if (minutes < 10) {
            sb.append("0").append(minutes);
        } else {
            sb.append(minutes);
        }
        sb.append(":");
        if (seconds < 10) {
            sb.append("0").append(seconds);
        } else {
            sb.append(seconds);
        }
        return sb.toString();
    }

    /**
     * Either view may be null, and then that half is skipped. The surface callback binds the
     * player each time a surface becomes available and calls detachSurface when the surface is
     * destroyed.
     */
    public final void setupListeners() {
        TextureRenderView videoView = getVideoView();
        if (videoView != null) {
            videoView.addRenderCallback(new SurfaceCallback() {
                @Override
                public void onSurfaceChanged(RenderHolder holder, int format, int width, int height) {
                }

                @Override
                public void onSurfaceAvailable(RenderHolder holder, int width, int height) {
                    holder.bindPlayer(VideoControllerFragment.this.getPlayerViewModel().getPlayer());
                }

                @Override
                public void onSurfaceDestroyed(RenderHolder holder) {
                    VideoControllerFragment.this.getPlayerViewModel().detachSurface();
                }
            });
        }
        SeekBar seekBar = getSeekBar();
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Keeps the controls up while the user drags.
                    cancelHide();
                }

                @Override
                @AutoTrackInstrumented
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Reports the release as a click to the analytics helper, then restarts the
                    // hide timer.
                    AutoTrackHelper.trackViewOnClick(seekBar);
                    scheduleHide();
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean isDragged) {
                    // Only user drags seek. Observers that call setProgress pass false, so their
                    // updates are not sent back to the player as seeks.
                    if (!isDragged) {
                        return;
                    }
                    getPlayerViewModel().seekToProgress(progress);
                }
            });
        }
    }

    public final void setShareInfo(ShareInfoDTO info) {
        this.shareInfo = info;
    }

    /**
     * The first control view stands for the whole group, and an empty list counts as hidden. If
     * the group is shown while paused, nothing changes and the controls stay up. If shown while
     * playing, they are hidden, and HideControllerAction(true) schedules a further hide. If
     * hidden, they are shown; while playing they go away after 2000 ms, and while paused they
     * stay.
     */
    public final void toggleController() {
        boolean isPlaying = getPlayerViewModel().getPlayer().isPlaying();
        View firstView = CollectionsKt.firstOrNull(getControlViews());
        boolean visible = false;
        // visible is true only when a view is returned and it is VISIBLE.
        if (firstView != null && firstView.getVisibility() == View.VISIBLE) {
            visible = true;
        }
        if (visible && !isPlaying) {
            return;
        }
        // Mask 2 keeps hide and onEnd as passed and sets the duration to 500 ms.
        animController$default(this, visible, 0L, new HideControllerAction(isPlaying, this), 2, null);
    }

    /**
     * Cancels the pending hide before toggling playback. toggleController then decides visibility
     * from the playing state as it reads it afterwards.
     */
    public final void onPlayPauseClick() {
        cancelHide();
        getPlayerViewModel().togglePlayPause();
        toggleController();
    }

    /**
     * Proceeds only when shareInfo has a non-empty path. It builds a download-only web-page share
     * over three channels and copies the view's tracking parameters as strings, with null values
     * becoming empty strings. Missing cover, title and description become empty strings, and the
     * dialog opens on the activity's fragment manager.
     */
    public final void shareVideo() {
        ShareInfoDTO current = this.shareInfo;
        boolean hasPath = false;
        if (current != null) {
            CharSequence currentPath = current.getPath();
            hasPath = (currentPath == null || currentPath.length() <= 0) ^ true;
        }
        if (hasPath) {
            ArrayList<ShareChannel> shareChannelList = new ArrayList<>();
            shareChannelList.add(ShareChannel.WECHAT);
            shareChannelList.add(ShareChannel.MOMENT);
            shareChannelList.add(ShareChannel.LINK);
            ShareBuilder builder = new ShareBuilder(requireContext());
            HashMap trackParams = new HashMap();
            ParamMap trackParams2 = returnTrackParams(getView());
            if (trackParams2 != null) {
                Map params = trackParams2.getParams();
                if (params != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                        Object key = entry.getKey();
                        String value = TrackParamsProvider.TrackParamsHelper.parseAsString$default(this, entry.getValue(), null, 1, null);
                        if (value == null) {
                            value = "";
                        }
                        trackParams.put(key, value);
                    }
                }
            }
            ShareKind shareKind = ShareKind.ONLY_DOWNLOAD;
            ShareType type = ShareType.WEB_PAGE;
            String shareType = type.getShareType();
            ShareInfoDTO info = this.shareInfo;
            String cover;
            if (info == null || (cover = info.getCover()) == null) {
                cover = "";
            }
            ShareInfoDTO info2 = this.shareInfo;
            // path is non-null here, because hasPath was true for this same field.
            String path = info2 == null ? null : info2.getPath();
            ShareInfoDTO info3 = this.shareInfo;
            String title;
            if (info3 == null || (title = info3.getTitle()) == null) {
                title = "";
            }
            ShareInfoDTO info4 = this.shareInfo;
            String description;
            if (info4 == null || (description = info4.getDescription()) == null) {
                description = "";
            }
            builder.withShareParams(new ShareParams(shareKind, shareType, shareChannelList, null, true, true, false, null, trackParams, path, null, null, null, cover, description, title, true, null))
                    .createDialog(requireActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void initView() {
        // Binds the root view to LocalCacheManager. This is skipped while getView is still null.
        View view = getView();
        if (view != null) {
            LocalCacheManager localCacheManager = LocalCacheManager.INSTANCE;
            localCacheManager.bind(view, this);
        }
    }

    @Override
    public void autoInject() {
        super.autoInject();
        // Each observer is tied to the view lifecycle and applies its value to getVideoView,
        // skipping the update when that returns null. Pair values are read as Numbers and
        // truncated to int.
        getPlayerViewModel().getVideoSize().observe(getViewLifecycleOwner(), xe -> {
            VideoControllerFragment.applyVideoSize(this, (Pair2) xe);
        });
        getPlayerViewModel().getSeekProgress().observe(getViewLifecycleOwner(), xe -> {
            VideoControllerFragment.applyVideoSampleAspectRatio(this, (Pair2) xe);
        });
        getPlayerViewModel().getVolume().observe(getViewLifecycleOwner(), integer -> {
            VideoControllerFragment.applyVideoRotation(this, integer);
        });
        getPlayerViewModel().getCompleted().observe(getViewLifecycleOwner(), b -> {
            VideoControllerFragment.onPlayCompleted(this, b);
        });
    }

    @Override
    public void onDestroy() {
        // Clears every queued post, so hideRunnable cannot reach the views after destruction.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public String parseAsString(Object value, String def) {
        // This and the tracking methods below delegate to TrackParamsHelper, passing this fragment
        // as the provider.
        return TrackParamsProvider.TrackParamsHelper.parseAsString(this, value, def);
    }

    @Override
    public TrackParamsProvider getNodeParent(View view) {
        return TrackParamsProvider.TrackParamsHelper.findNodeParent(this, view);
    }

    @Override
    public ParamMap returnTrackParams(View view) {
        return TrackParamsProvider.TrackParamsHelper.collectTrackParams(this, view);
    }

    @Override
    public View getNodeParentView(View view) {
        return TrackParamsProvider.TrackParamsHelper.findNodeParentView(this, view);
    }

    @Override
    public ParamMap fillTrackParams(ParamMap dw) {
        return TrackParamsProvider.TrackParamsHelper.fillTrackParams(this, dw);
    }

    public static final void applyVideoSize(VideoControllerFragment this$0, Pair2 size) {
        TextureRenderView videoView = this$0.getVideoView();
        if (videoView != null) {
            videoView.setVideoSize(((Number) size.getFirst()).intValue(), ((Number) size.getSecond()).intValue());
        }
    }

    public static final void applyVideoSampleAspectRatio(VideoControllerFragment this$0, Pair2 sar) {
        TextureRenderView videoView = this$0.getVideoView();
        if (videoView != null) {
            videoView.setVideoSampleAspectRatio(((Number) sar.getFirst()).intValue(), ((Number) sar.getSecond()).intValue());
        }
    }

    public static final void applyVideoRotation(VideoControllerFragment this$0, Integer rotation) {
        TextureRenderView videoView = this$0.getVideoView();
        if (videoView != null) {
            videoView.setVideoRotation(rotation.intValue());
        }
    }

    /**
     * Runs for every value the completed LiveData emits, whatever that value is. Mask 4 keeps hide
     * false and duration 0, so all control views become VISIBLE, and cancelHide stops any pending
     * hide from removing them.
     */
    public static final void onPlayCompleted(VideoControllerFragment this$0, Boolean completed) {
        animController$default(this$0, false, 0L, null, 4, null);
        this$0.cancelHide();
    }

    /**
     * Fills in defaults by mask bit: bit 1 forces hide to true, bit 2 sets the duration to 500 ms,
     * and bit 4 substitutes NoOpAction for onEnd. Unset bits keep the passed value, and a non-null
     * last argument throws UnsupportedOperationException. For example, mask 4 with (true, 0) calls
     * animController(true, 0, NoOpAction).
     */
    public static void animController$default(VideoControllerFragment videoControllerFragment, boolean hide, long duration, Function0 onEnd, int mask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animController");
        }
        videoControllerFragment.animController((mask & 1) != 0 ? true : hide, (mask & 2) != 0 ? 500L : duration, (mask & 4) != 0 ? NoOpAction.INSTANCE : onEnd);
    }

    /**
     * canHide=true sets every control view to GONE, and false sets them to VISIBLE. The
     * subclass callback and onEnd then run synchronously, in that order.
     */
    public final void animController(boolean canHide, long animDuration, Function0<Unit> onEnd) {
        Iterator<View> it = getControlViews().iterator();
        while (it.hasNext()) {
            it.next().setVisibility(!canHide ? View.VISIBLE : View.GONE);
        }
        onControllerVisibilityChanged(canHide);
        onEnd.invoke();
    }
}
