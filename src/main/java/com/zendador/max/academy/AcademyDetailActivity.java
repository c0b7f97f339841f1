/*
 * Hosts the course video detail screen with two view models resolved lazily from this activity's
 * ViewModelStore, a volume-change broadcast receiver, and one of three controller fragments chosen
 * by screen mode. The player view model's orientation stream drives switchFragment, which swaps
 * the fragment, sets orientation and window flags, and keeps a reference so key and touch events
 * reach the fragment first. onResume and onPause resume or pause the player and toggle
 * keep-screen-on. onDestroy releases the player and unregisters the receiver registered in
 * initData. Completion emissions and track params go to the tracking client under the page name
 * CollegeDetailPage.
 */
package com.zendador.max.academy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelLazy;

import com.zendador.max.academy.databinding.AcaAcademyDetailActivityBinding;
import com.zendador.max.academy.receiver.VolumeReceiver;
import com.zendador.max.academy.viewmodel.AcademyDetailViewModel;
import com.zendador.max.academy.viewmodel.PlayerViewModel;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.common.ui.GuangBaseFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AcademyViewIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventMessage;
import unnamed.EventType;
import kotlin.Lazy;
import unnamed.LocalCacheManager;
import unnamed.BindEventBus;
import kotlin.NoWhenBranchMatchedException;
import unnamed.ParamMap;
import kotlin.jvm.internal.Reflection;
import unnamed.StatusBarUtils;
import unnamed.TrackingClient;
import unnamed.TrackNode;

@BindEventBus
public final class AcademyDetailActivity extends GuangBaseActivity<AcaAcademyDetailActivityBinding> implements TrackNode {

    public static final long VOLUME_TIP_DURATION = 4000L;
    public static final AcademyCompanion Companion = new AcademyCompanion(null);
    /**
     * Created and registered once in initData; onDestroy unregisters it only if it was set.
     */
    public VolumeReceiver volumeReceiver;
    /**
     * Null until the first screen mode arrives; key and touch events reach this fragment before
     * default handling.
     */
    public VideoControllerFragment<?> fragment;
    public final Lazy playerViewModelLazy;
    public final Lazy detailViewModelLazy;

    /**
     * Only wraps the view model lookups; each ViewModelLazy resolves its view model on the first
     * get call, using the store and factory providers bound to this activity.
     */
    public AcademyDetailActivity() {
        PlayerFactoryProvider playerFactoryProvider = new PlayerFactoryProvider(this);
        playerViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new PlayerStoreProvider(this), playerFactoryProvider);
        DetailFactoryProvider detailFactoryProvider = new DetailFactoryProvider(this);
        detailViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AcademyDetailViewModel.class), new DetailStoreProvider(this),
                detailFactoryProvider);
    }

    @Override
    public void initData() {
        // The null check keeps a second initData call from registering another receiver.
        if (volumeReceiver == null) {
            volumeReceiver = new VolumeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            registerReceiver(volumeReceiver, filter);
        }
        getDetailViewModel().loadCourseDetail();
        getDetailViewModel().startPlayTimer();
    }

    @Override
    public void initView() {
        LocalCacheManager.instance.bind(this, this);
        getPlayerViewModel().resumePlayback();
    }

    @Override
    public void onCreate(Bundle bundle) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(bundle);
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep the default
        // cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(layoutParams);
        // Hides the status bar for the whole screen; setPortraitNormal calls setStatusBarStyle
        // when returning to normal portrait.
        StatusBarUtils.setStatusBarVisible(this, false);
    }

    /**
     * Runs for each completion emission and ignores the emitted value, tracking the current topic
     * id under the "play_completed_custom" event.
     */
    public static final void onPlayCompleted(AcademyDetailActivity activity, Boolean completed) {
        String type = EventType.CUSTOM.getType();
        Map map = new HashMap<>();
        map.put("topicItemId", activity.getDetailViewModel().getCurrentTopicId());
        TrackingClient.trackEventDefault(TrackingClient.INSTANCE, "play_completed_custom", type, "CollegeDetailPage", "", "", map, null, 64, null);
    }

    @Override
    public void onDestroy() {
        // Releases the player first, then unregisters the receiver if initData created one, before
        // the base teardown.
        getPlayerViewModel().releasePlayer();
        VolumeReceiver receiver = this.volumeReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(EventMessage<?> event) {
        // Only code 22 refreshes the volume; all other messages are ignored.
        if (event.getCode() == 22) {
            getPlayerViewModel().refreshVolume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the key first; a consumed key skips both the play-time report and
        // default handling, while every unconsumed key press reports play time before the default
        // behavior.
        if (fragment != null && fragment.onKeyEvent(keyCode, event)) {
            return true;
        }
        getDetailViewModel().reportPlayTime();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Keep-screen-on is set in onResume and cleared here, so the screen stays awake only while
        // the activity is in the foreground.
        getPlayerViewModel().pausePlayer();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getPlayerViewModel().resumePlayback();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        GuangBaseFragment fragment = this.fragment;
        // The current fragment may consume the touch; otherwise default handling applies.
        if (fragment != null && fragment.onMotionEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void startObserve() {
        super.startObserve();
        // Orientation changes swap the controller fragment, and completion emissions feed
        // onPlayCompleted; both observers follow this activity's lifecycle.
        getPlayerViewModel().getScreenOrientation().observe(this, mode -> switchFragment(mode));
        getPlayerViewModel().getCompleted().observe(this, completed -> onPlayCompleted(this, completed));
    }


    /**
     * Does nothing; the status bar is hidden in onCreate and restyled in setPortraitNormal
     * instead.
     */
    @Override
    public void setStatusBar() {
    }

    @Override
    public boolean getNeedAutoRotate() {
        return true;
    }

    @Override
    public String getPageName() {
        return "CollegeDetailPage";
    }

    public final void setLandscapeFullScreen() {
        // 横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // window实现全屏
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // FLAG_FULLSCREEN goes into a copy of the attributes, which must be written back with
        // setAttributes to take effect.
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);

        // No-limits and in-screen layout let the window extend over the screen decorations.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public final void setPortraitFullScreen() {
        // Sets the same flags as setLandscapeFullScreen, but locks to portrait instead of sensor
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public final void setPortraitNormal() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // ~1024 clears FLAG_FULLSCREEN (0x400), and the clearFlags call below removes
        // FLAG_LAYOUT_NO_LIMITS, undoing those parts of the full-screen modes.
        params.flags &= ~1024;
        getWindow().setAttributes(params);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        StatusBarUtils.setStatusBarStyle(this, true, true, true);
    }

    @Override
    public AcaAcademyDetailActivityBinding initViewBinding() {
        return AcaAcademyDetailActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public ParamMap fillTrackParams(ParamMap paramMap) {
        // Adds the base track params to the given map and returns that same map.
        paramMap.putAllParams(getBaseTrackParams());
        return paramMap;
    }

    @Override
    public TrackNode getNodeParent(View view) {
        return TrackNode.DefaultImpls.getNodeParent(this, view);
    }

    @Override
    public View getNodeParentView(View view) {
        return TrackNode.DefaultImpls.getNodeParentView(this, view);
    }

    @Override
    public Map<String, String> getTrackParams() {
        // The topic id comes from the intent's "id" extra, falling back to "" when the intent or
        // the extra is missing.
        Map<String, String> trackParams = getBaseTrackParams();
        Intent intent = getIntent();
        String topicItemId = "";
        if (intent != null) {
            String paramId = intent.getStringExtra("id");
            if (paramId != null) {
                topicItemId = paramId;
            }
        }
        trackParams.put("topicItemId", topicItemId);
        return getBaseTrackParams();
    }


    @Override
    public String parseAsString(Object value, String defaultValue) {
        return TrackNode.DefaultImpls.parseAsString(this, value, defaultValue);
    }

    @Override
    public ParamMap returnTrackParams(View view) {
        return TrackNode.DefaultImpls.returnTrackParams(this, view);
    }

    public HashMap<String, Object> returnTrackParamsMap(View view) {
        return TrackNode.DefaultImpls.returnTrackParamsMap(this, view);
    }

    public HashMap<String, String> returnTrackParamsMapString(View view) {
        return TrackNode.DefaultImpls.returnTrackParamsMapString(this, view);
    }

    /**
     * The first call creates or fetches the view model from this activity's store; later calls
     * return that same instance.
     */
    public final PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) playerViewModelLazy.getValue();
    }

    public final AcademyDetailViewModel getDetailViewModel() {
        return (AcademyDetailViewModel) detailViewModelLazy.getValue();
    }

    /**
     * Each mode gets a fresh controller fragment and its matching orientation and window flags; a
     * null mode throws NullPointerException at the switch.
     */
    public final void switchFragment(AcademyCompanion.ScreenMode screenMode) {
        VideoControllerFragment fragment;
        switch (screenMode) {
            case PORTRAIT:
                fragment = PortraitFragment.Companion.newInstance();
                setPortraitNormal();
                break;
            case FULL_SCREEN_LANDSCAPE:
                fragment = FullScreenLandscapeFragment.Companion.newInstance();
                setLandscapeFullScreen();
                break;
            case FULL_SCREEN_PORTRAIT:
                fragment = FullScreenPortraitFragment.Companion.newInstance();
                setPortraitFullScreen();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The playback lock is cleared on every switch, so each new fragment starts unlocked.
        getPlayerViewModel().setPlaybackLocked(false);
        // commitNowAllowingStateLoss replaces the fragment synchronously and works even after
        // state is saved, so the fragment field set next matches what the container shows.
        getSupportFragmentManager().beginTransaction()
                .replace(AcademyViewIds.fragmentContainer, fragment)
                .commitNowAllowingStateLoss();
        this.fragment = fragment;
    }

    public static final class AcademyCompanion {
        /**
         * Three layouts with types 1 to 3; switchFragment maps each to a controller fragment and a
         * window setup.
         */
        public enum ScreenMode {
    		
    		PORTRAIT(1),
    		
    		FULL_SCREEN_LANDSCAPE(2),
    		
    		FULL_SCREEN_PORTRAIT(3);
    
    		private final int type;
    
    		private ScreenMode(int type) {
    			this.type = type;
    		}
    
    		public final int getType() {
    			return this.type;
    		}
    	}

        public AcademyCompanion() {
        }

        /**
         * The marker constructor only delegates to the no-argument one.
         */
        public AcademyCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
