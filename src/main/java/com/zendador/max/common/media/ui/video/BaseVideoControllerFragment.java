/*
 * Common base for video controller screens. It resolves a GuangPlayerViewModel, binds the player
 * to the subclass's TextureRenderView, feeds the view model's size, aspect and rotation into that
 * view, and shows or hides the subclass's controller views. Subclasses supply the controller
 * views, the video view and the seek bar, and must call setupListeners themselves and
 * super.autoInject so the shared observers are registered. Every visibility change goes through
 * animateControllerDefault, whose mask picks default arguments. A main-thread handler hides the
 * controller two seconds after scheduleAutoHide unless cancelAutoHide runs first.
 */
package com.zendador.max.common.media.ui.video;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.mobile.player.widget.TextureRenderView;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.ParamMap;
import unnamed.LocalCacheManager;
import unnamed.RenderHolder;
import unnamed.ResultProducer;
import unnamed.SurfaceCallback;
import unnamed.TrackParamsProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import unnamed.Pair2;

public abstract class BaseVideoControllerFragment<T extends ViewBinding>
        extends GuangBaseFragment<T>
        implements TrackParamsProvider {

    /**
     * Delay in milliseconds before a scheduled hide runs.
     */
    private static final long AUTO_HIDE_DELAY = 2000;
    /**
     * Substituted for the duration when mask bit 2 is set; animateController itself never reads
     * the duration.
     */
    private static final long ANIM_DURATION = 500;

    /**
     * The view model lives in the parent fragment's store when there is a parent, so sibling
     * controller fragments under one parent get the same GuangPlayerViewModel instance.
     */
    public final Lazy viewModelLazy;
    // Auto-hides the video controller
    public final Handler handler;
    public final Runnable hideRunnable;

    static {
        new Companion(null);
    }

    public BaseVideoControllerFragment() {
        OwnerProducer ownerProducer = new OwnerProducer();
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(GuangPlayerViewModel.class),
                new OwnerStoreProducer(ownerProducer),
                new FactoryProducer(ownerProducer, this));
        handler = new Handler(Looper.getMainLooper());
        // The pending hide is always this one runnable, which lets removeCallbacks in
        // cancelAutoHide find and drop it.
        hideRunnable = () -> hideControllerNow(this);
    }

    @Override
    public void autoInject() {
        super.autoInject();

        getViewModel().getVideoSize().observe(
                getViewLifecycleOwner(), videoSize -> applyVideoSize(this, videoSize));

        getViewModel().getVideoResolution().observe(
                getViewLifecycleOwner(), videoResolution -> applyVideoDisplaySize(this, videoResolution));

        getViewModel().getVideoRotation().observe(
                getViewLifecycleOwner(), rotation -> applyVideoRotation(this, rotation));

        // Whatever value arrives, the controller is shown and auto-hide is cancelled, so the
        // controls stay up each time this changes.
        getViewModel().getPlaybackCompleted().observe(
                getViewLifecycleOwner(), playbackCompleted -> onPlayingChanged(this, playbackCompleted));
    }

    @Override
    public void initView() {
        View view = getView();
        if (view != null) {
            // Binding happens only when the fragment view already exists.
            LocalCacheManager.INSTANCE.bind(view, this);
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending hide so hideControllerNow does not run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public abstract List<View> getControllerViews();

    /**
     * Hook called after every visibility change; the default does nothing.
     */
    public void onControllerVisibilityChanged(boolean hideControl) {
    }

    public abstract TextureRenderView getVideoView();

    public abstract SeekBar getSeekBar();

    public final void setupListeners() {
        // Video surface
        TextureRenderView textureRenderView = getVideoView();

        // Both widgets are optional: a subclass that returns null simply gets no surface or seek
        // handling.
        if (textureRenderView != null) {
            textureRenderView.addRenderCallback(new SurfaceCallback() {
                @Override
                public void onSurfaceAvailable(RenderHolder holder, int width, int height) {
                    // The player is bound each time a new surface appears and detached when it is
                    // destroyed, so rendering follows the view's surface lifecycle.
                    holder.bindPlayer(getViewModel().getPlayer());
                }

                @Override
                public void onSurfaceChanged(RenderHolder holder, int format, int width, int height) {

                }

                @Override
                public void onSurfaceDestroyed(RenderHolder holder) {
                    getViewModel().detachSurface();
                }
            });
        }

        // SeekBar
        SeekBar seekBar = getSeekBar();

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Ignores programmatic progress updates, such as the ones the subclass makes
                    // while observing playback. Only user drags seek.
                    if (!fromUser) return;

                    getViewModel().seekToProgress(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // cancel auto-hide if user starts to drag the progress bar
                    cancelAutoHide();
                }

                @Override
                @AutoTrackInstrumented
                public void onStopTrackingTouch(SeekBar seekBar) {
                    AutoTrackHelper.trackViewOnClick(seekBar);
                    // restart auto-hide
                    scheduleAutoHide();
                }

            });
        }
    }

    public final void animateController(
            final boolean hideControl,
            // simple f(x) hide() or show() for now, so animateDuration is a garbage.
            final long animateDuration,
            final ResultProducer<Unit> callback) {

        // Visibility changes at once and only for listed views, so a view left out of
        // getControllerViews is never touched.
        for (final View view : getControllerViews())
            view.setVisibility(hideControl ? View.GONE : View.VISIBLE);

        onControllerVisibilityChanged(hideControl);
        // The callback is called directly, so a caller passing null must set mask bit 4 to get
        // NoOpCallback instead.
        callback.invoke();
    }

    public final GuangPlayerViewModel getViewModel() {
        return (GuangPlayerViewModel) viewModelLazy.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void applyVideoSize(final BaseVideoControllerFragment fragment, final Pair2<Integer, Integer> videoSize) {
        final TextureRenderView view = fragment.getVideoView();
        if (view != null)
            view.setVideoSize(videoSize.getFirst(), videoSize.getSecond());
    }

    public static final void applyVideoRotation(final BaseVideoControllerFragment fragment, Integer rotation) {
        final TextureRenderView view = fragment.getVideoView();
        if (view != null) view.setVideoRotation(rotation);
    }

    public static final void applyVideoDisplaySize(final BaseVideoControllerFragment fragment, final Pair2<Integer, Integer> videoSize) {
        final TextureRenderView view = fragment.getVideoView();
        if (view != null)
            view.setVideoSampleAspectRatio(videoSize.getFirst(), videoSize.getSecond());
    }

    public static final void onPlayingChanged(
            final BaseVideoControllerFragment fragment,
            final Boolean playbackCompleted) {
        // Mask 4 keeps hideControl false and the duration at 0, and replaces the null callback
        // with NoOpCallback.
        BaseVideoControllerFragment.animateControllerDefault(fragment, false, 0, null, 4, null);
        fragment.cancelAutoHide();
    }

    public static final void hideControllerNow(final BaseVideoControllerFragment fragment) {
        // Mask 7 overrides every argument: hideControl becomes true, the duration becomes 500 and
        // the callback becomes NoOpCallback. The call therefore hides the controller and schedules
        // nothing further.
        BaseVideoControllerFragment.animateControllerDefault(fragment, false, 0, null, 7, null);
    }

    @Override
    public String parseAsString(Object value, String defaultValue) {
        // These tracking methods only delegate to TrackParamsHelper, passing this fragment as the
        // provider.
        return TrackParamsProvider.TrackParamsHelper.parseAsString(this, value, defaultValue);
    }

    @Override
    public ParamMap fillTrackParams(ParamMap paramMap) {
        return TrackParamsProvider.TrackParamsHelper.fillTrackParams(this, paramMap);
    }

    @Override
    public ParamMap returnTrackParams(View targetView) {
        return TrackParamsProvider.TrackParamsHelper.collectTrackParams(this, targetView);
    }

    @Override
    public TrackParamsProvider getNodeParent(View nodeParent) {
        return TrackParamsProvider.TrackParamsHelper.findNodeParent(this, nodeParent);
    }

    @Override
    public View getNodeParentView(View nodeParent) {
        return TrackParamsProvider.TrackParamsHelper.findNodeParentView(this, nodeParent);
    }

    private class OwnerProducer extends Lambda<ViewModelStoreOwner> implements ResultProducer<ViewModelStoreOwner> {
        OwnerProducer() {
            super(0);
        }

        @Override
        public ViewModelStoreOwner invoke() {
            Fragment parentFragment = getParentFragment();
            // Falls back to this fragment when it has no parent, giving it a view model of its
            // own.
            return parentFragment != null ? parentFragment : BaseVideoControllerFragment.this;
        }
    }

    public final void cancelAutoHide() {
        handler.removeCallbacks(hideRunnable);
    }

    public final void scheduleAutoHide() {
        // Cancelling first leaves at most one pending hide, so each call restarts the full
        // two-second wait.
        cancelAutoHide();
        handler.postDelayed(hideRunnable, AUTO_HIDE_DELAY);
    }

    public static void animateControllerDefault(
            BaseVideoControllerFragment fragment,
            boolean hideControl,
            // simple f(x) hide() or show() for now, so animateDuration is a garbage.
            long animateDuration,
            ResultProducer<Unit> callback,
            int mask,
            Object object) {
        // A non-null last argument is rejected; every caller shown passes null.
        if (object != null)
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target,"
                            + " function: animController");

        // Each set mask bit replaces one argument with its default: bit 1 forces a hide, bit 2
        // uses ANIM_DURATION and bit 4 uses NoOpCallback. With mask 2, for example, hideControl
        // and the callback are kept and only the duration changes.
        fragment.animateController(
                (mask & 1) != 0 ? true : hideControl,
                // simple f(x) hide() or show() for now, so animateDuration is a garbage.
                (mask & 2) != 0 ? ANIM_DURATION : animateDuration,
                (mask & 4) != 0 ? NoOpCallback.INSTANCE : callback);
    }

    public final void togglePlayPause() {
        // toggleController runs after togglePlayback and reads isPlaying at that point.
        cancelAutoHide();
        getViewModel().togglePlayback();
        toggleController();
    }

    public final void toggleController() {
        // There are three cases. If the controller is visible and the player is playing, it is
        // hidden. If it is hidden and playing, it is shown and the callback schedules a hide in
        // two seconds. If it is hidden and paused, it is shown with no timer.
        final boolean playing = getViewModel().getPlayer().isPlaying();

        // Only the first controller view is checked, and it stands for the whole set; an empty
        // list counts as hidden.
        final View pm = CollectionsKt.firstOrNull(getControllerViews());
        final boolean controllerVisible = pm != null && pm.getVisibility() == View.VISIBLE;

        // A visible controller stays while the player is paused
        if (controllerVisible && !playing) return;

        animateControllerDefault(
                this,
                controllerVisible,
                0,
                new HideControllerAction(playing, this),
                2,
                null
        );
    }

    public final String formatTime(long millis) {
        // Truncates to whole seconds and pads both parts to two digits. For example, 125000 ms
        // gives 125 s, which is 2 min 5 s, so "02:05". Minutes never roll into hours, so 3725000
        // ms gives "62:05".
        int totalSeconds = (int) (millis / 1000);

        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;

        return (minutes < 10 ? "0" + minutes : minutes) + ":" +
                (seconds < 10 ? "0" + seconds : seconds);
    }
}
