/*
 * Wraps one VideoPlayer in a view model that shows player state to the UI through LiveData fields
 * and runs a progress loop on the main thread. The constructor reads the screen mode and URL from
 * the SavedStateHandle and calls playUrl, which attaches the event listener, resets per-video
 * state and opens the source. The listener's onPrepared then starts playback. onStart and both
 * buffering events call startProgressUpdates, which keeps one self-rescheduling message alive
 * through handleMessage to publish SeekbarStatus; pause, stop, completion and errors cancel it.
 * GuangVideoFragmentV2 calls startPlayer and stopPlayer from its lifecycle, and releasePlayer and
 * onCleared free the player.
 */
package com.zendador.max.common.media.ui.video;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppContextHolder;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LogUtils;
import unnamed.Pair2;
import unnamed.VideoPlayer;
import unnamed.PlayerFactory;
import unnamed.PlayerCallback;
import unnamed.ToastUtils;

public final class GuangPlayerViewModel extends GuangBaseViewModel implements Handler.Callback {

    /**
     * The only message code the handler acts on; handleMessage ignores any other message but still
     * reports it as handled.
     */
    private static final int MSG_UPDATE_PROGRESS = 0x2766;
    /**
     * Tick spacing in milliseconds for the progress loop. It is static, so a change applies to
     * every instance, and handleMessage aligns each tick to a multiple of it.
     */
    public static int updateIntervalMs;
    /**
     * Bound to the main looper with this class as its callback, so handleMessage runs on the main
     * thread, where LiveData.setValue may be called.
     */
    public final Handler handler;
    @NotNull
    public final VideoPlayer player;
    /**
     * Holds the last size and sample aspect ratio the player reported; playUrl zeroes it for each
     * new source.
     */
    @NotNull
    public final ProgressState progressState;
    @NotNull
    public final MutableLiveData<Pair2<Integer, Integer>> videoSize;
    @NotNull
    public final MutableLiveData<Integer> bufferPercent;
    @NotNull
    public final MutableLiveData<Pair2<Integer, Integer>> videoResolution;
    @NotNull
    public final MutableLiveData<Integer> videoRotation = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> playing;
    /**
     * Carries the position, scaled progress and duration published on each tick, and a zero
     * position on completion.
     */
    @NotNull
    public final MutableLiveData<SeekbarStatus> seekbarStatus;
    @NotNull
    public final MutableLiveData<GuangVideoFragmentV2.ScreenMode> screenMode;
    /**
     * Set to true when playback reaches the end; nothing in this class sets it back to false.
     */
    @NotNull
    public final MutableLiveData<Boolean> playbackCompleted;

    /**
     * While true, startPlayer returns without touching the player; GuangVideoFragmentV2 clears it
     * in applyScreenMode.
     */
    public boolean userPaused;
    /**
     * Position read on the last tick; playUrl resets it to zero.
     */
    public long lastPosition;

    static {
        new Companion(null);
        updateIntervalMs = 50;
    }

    public GuangPlayerViewModel(@NotNull final SavedStateHandle savedStateHandle) {
        super();
        handler = new Handler(Looper.getMainLooper(), this);
        player = PlayerFactory.create();
        progressState = new ProgressState();
        videoSize = new MutableLiveData<>();
        bufferPercent = new MutableLiveData<>();
        videoResolution = new MutableLiveData<>();
        playing = new MutableLiveData<>();
        seekbarStatus = new MutableLiveData<>();
        screenMode = new MutableLiveData<>();
        playbackCompleted = new MutableLiveData<>();

        // "type" is stored as a string and parsed, so a non-numeric value throws
        // NumberFormatException and a missing one falls back to 0.
        String typeValue = (String) savedStateHandle.get("type");
        int type = typeValue != null ? Integer.parseInt(typeValue) : 0;
        // The number indexes ScreenMode.values() by ordinal: 0 gives FULL_SCREEN_PORTRAIT, 1 gives
        // FULL_SCREEN_LANDSCAPE, and any other value stores null through getOrNull.
        screenMode.setValue(ArraysKt.getOrNull(GuangVideoFragmentV2.ScreenMode.values(), type));
        // 启动播放
        playUrl((String) savedStateHandle.get("url"));
    }

    /**
     * Chooses pause or start from the player's own isPlaying and writes the result to playing at
     * once, without waiting for a listener event.
     */
    public final void togglePlayback() {
        if (player.isPlaying()) {
            player.pause();
            playing.setValue(false);
        } else {
            player.start();
            playing.setValue(true);
        }
    }

    /**
     * Maps a position onto the 0..Integer.MAX_VALUE range used as seekbar progress, computed in
     * float. For example, 30000 ms of a 60000 ms duration gives 0.5 times Integer.MAX_VALUE, about
     * 1073741824. handleMessage calls it only when the duration is above zero.
     */
    public final int positionToProgress(long positionMs) {
        return (int) ((float) positionMs / player.getDuration() * Integer.MAX_VALUE);
    }

    /**
     * Reverses positionToProgress: a progress of about 1073741824 on a 60000 ms video seeks to
     * about 30000 ms. Float precision makes the round trip approximate.
     */
    public final void seekToProgress(long progress) {
        player.seekTo((long) ((float) progress * player.getDuration() / Integer.MAX_VALUE));
    }

    /**
     * Installs a new anonymous listener on each call; playUrl calls it first, so every source has
     * the listener before open.
     */
    public final void registerPlayerCallback() {
        player.setEventListener(new PlayerCallback() {
            @Override
            public void onPrepared() {
                getPlayer().start();
            }

            @Override
            public void onBufferingUpdate(int percent) {
                getBufferPercent().setValue(percent);
            }

            @Override
            public void onCompletion() {
                // Rewinds to the start and publishes a zero position with the full duration so the
                // seekbar returns to the beginning. It then marks playback as stopped and
                // completed and ends the tick loop.
                getPlayer().seekTo(0L);
                getSeekbarStatus().setValue(new SeekbarStatus(0L, 0, getPlayer().getDuration()));

                getPlaying().setValue(false);

                stopProgressUpdates();

                getPlaybackCompleted().setValue(true);
            }

            // Errors come as negative event types, buffering as the platform's info codes.
            @Override
            public void onEvent(int type, @Nullable Object extra) {
                if (type < 0) {
                    onError(type, extra);
                } else if (type == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    onBufferingStart();
                } else if (type == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    onBufferingEnd();
                }
            }

            // Shows a fixed toast and halts the progress loop; the error code and message are not
            // used.
            public void onError(int errorCode, @Nullable Object errorMsg) {
                ToastUtils.show("视频播放失败");
                stopProgressUpdates();
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
                // The interface's default handling runs first, then the four values are stored.
                PlayerCallback.DefaultImpls.onVideoSizeChanged(this, width, height, sarNum, sarDen);

                getProgressState().setWidth(width);
                getProgressState().setHeight(height);
                getProgressState().setSarNum(sarNum);
                getProgressState().setSarDen(sarDen);

                // Size and ratio are published only when both parts are positive. A zero report
                // still updates progressState but leaves the last published LiveData values in
                // place.
                if (getProgressState().getWidth() > 0 && getProgressState().getHeight() > 0) {
                    getVideoSize().setValue(new Pair2<>(getProgressState().getWidth(), getProgressState().getHeight()));
                }
                if (getProgressState().getSarNum() > 0 && getProgressState().getSarDen() > 0) {
                    getVideoResolution().setValue(new Pair2<>(getProgressState().getSarNum(), getProgressState().getSarDen()));
                }

            }

            public void onVideoRotation(int degrees) {
                getVideoRotation().setValue(degrees);
            }

            // Both buffering edges restart the loop. handleMessage reschedules only while the
            // playback state is 3, so in any other state the loop ends on its own.
            public void onBufferingStart() {
                startProgressUpdates();
            }

            public void onBufferingEnd() {
                startProgressUpdates();
            }

            @Override
            public void onPause() {
                stopProgressUpdates();
            }

            @Override
            public void onStart() {
                // Restarting the loop here is what drives seekbar updates during normal playback.
                startProgressUpdates();
                getPlaying().setValue(true);
            }

            @Override
            public void onStop() {
                stopProgressUpdates();
            }

            // The seek and progress callbacks are empty; the seekbar relies on the handler loop
            // instead.
            @Override
            public void onSeek(long position) {
            }

            @Override
            public void onSeekComplete() {
            }

            public void onProgress(long positionMS) {
            }
        });
    }

    /**
     * The old source is stopped, size state and lastPosition are cleared, and every pending
     * handler message is dropped before the new URL is parsed, so no tick from the previous video
     * can publish its progress. A null or empty URL only logs, and the player stays stopped.
     */
    public final void playUrl(@Nullable final String url) {
        registerPlayerCallback();
        player.stop();
        progressState.reset();
        this.lastPosition = 0L;
        handler.removeCallbacksAndMessages(null);

        Uri parsedUri;
        // Upgrades only a leading "http://" scheme to "https://"; the rest of the URL is kept.
        String httpsUrl = url != null && url.startsWith("http://") ? "https://" + url.substring("http://".length()) : url;
        // A null URL stays null and an empty one stays empty; both skip Uri.parse and reach the
        // log branch.
        boolean isEmpty;
        if (httpsUrl != null && httpsUrl.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (isEmpty) {
            parsedUri = null;
        } else {
            parsedUri = Uri.parse(httpsUrl);
        }

        Uri uri = parsedUri;
        if (uri == null) {
            LogUtils.debug("SimplePlayerView111", "playWithModel failed, url is empty");
        } else {
            // Autoplay is off, so playback starts from the listener's onPrepared calling start.
            player.setAutoPlay(false);
            player.setKeepScreenOn(true);
            player.setLooping(false);
            player.setDataSource(uri.toString());
            player.open();
        }
    }

    /**
     * Abandons audio focus with a null listener when the system audio service is an AudioManager,
     * then releases the player and drops queued ticks. The event listener stays attached;
     * onCleared is what removes it.
     */
    public final void releasePlayer() {
        Object systemService = AppContextHolder.getContext().getSystemService("audio");
        AudioManager audioManager;
        if (systemService instanceof AudioManager) {
            audioManager = (AudioManager) systemService;
        } else {
            audioManager = null;
        }
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
        player.release();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * States 2, 4 and 6 call start, and any state other than 1, 2, 3, 4 or 6 reopens the source;
     * states 1 and 3 are left alone. playing is set to true in every case except the early return
     * for userPaused.
     */
    public final void startPlayer() {
        if (userPaused) {
            return;
        }
        int state = player.getPlaybackState();
        switch (state) {
            case 1:
            case 3:
                break;
            case 2:
                player.start();
                break;
            case 4:
            case 6:
                player.start();
                break;
            default:
                player.open();
        }

        playing.setValue(true);
    }

    /**
     * Detaches the player from both output targets; nothing in this class attaches them again.
     */
    public final void detachSurface() {
        this.player.setSurface(null);
        this.player.setDisplay(null);
    }

    public final void setUserPaused(boolean userPaused) {
        this.userPaused = userPaused;
    }

    /**
     * State 1 is stopped, states 2, 3, 4 and 6 are paused, and any other state is left as it is.
     * playing becomes false in every case.
     */
    public final void stopPlayer() {
        VideoPlayer currentPlayer = this.player;
        int state = currentPlayer.getPlaybackState();
        if (state != 1) {
            if (state == 2 || state == 3 || state == 4 || state == 6) {
                currentPlayer.pause();
            }
        } else {
            currentPlayer.stop();
        }

        playing.setValue(false);
    }

    @Override
    public boolean handleMessage(@NotNull Message msg) {
        if (msg.what == MSG_UPDATE_PROGRESS && player.getPlaybackState() == 3) {
            long position = player.getCurrentPosition();
            if (lastPosition != position) {
                lastPosition = position;
            }

            // Skipping a zero or negative duration keeps positionToProgress from dividing by zero.
            if (player.getDuration() > 0L) {
                seekbarStatus.setValue(new SeekbarStatus(position, positionToProgress(position), player.getDuration()));
            }

            // schedule the next tick on the next interval boundary, at least 10 ms ahead
            int interval = updateIntervalMs;
            // With the default 50 ms interval, position 1234 gives 1234 % 50 = 34 and a 16 ms
            // delay, landing on 1250. Position 1245 leaves only 5 ms, which is raised to 10, so
            // that tick lands just past 1250.
            long remaining = interval - position % interval;
            long delay = remaining;
            if (remaining < 10L) {
                delay = 10L;
            }

            handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, delay);
        }

        return true;
    }

    @Override
    public void onCleared() {
        // Queued ticks and the listener are removed before release, because the listener writes to
        // this view model's LiveData.
        handler.removeCallbacksAndMessages(null);
        player.setEventListener(null);
        player.release();
        super.onCleared();
    }

    @NotNull
    public final VideoPlayer getPlayer() {
        return this.player;
    }

    @NotNull
    public final ProgressState getProgressState() {
        return this.progressState;
    }

    @NotNull
    public final MutableLiveData<Pair2<Integer, Integer>> getVideoSize() {
        return this.videoSize;
    }

    @NotNull
    public final MutableLiveData<Integer> getBufferPercent() {
        return this.bufferPercent;
    }

    @NotNull
    public final MutableLiveData<Pair2<Integer, Integer>> getVideoResolution() {
        return this.videoResolution;
    }

    @NotNull
    public final MutableLiveData<Integer> getVideoRotation() {
        return this.videoRotation;
    }

    @NotNull
    public final MutableLiveData<Boolean> getPlaying() {
        return this.playing;
    }

    @NotNull
    public final MutableLiveData<SeekbarStatus> getSeekbarStatus() {
        return this.seekbarStatus;
    }

    @NotNull
    public final MutableLiveData<GuangVideoFragmentV2.ScreenMode> getScreenMode() {
        return this.screenMode;
    }

    @NotNull
    public final MutableLiveData<Boolean> getPlaybackCompleted() {
        return this.playbackCompleted;
    }

    public final void startProgressUpdates() {
        // Removing the pending tick first keeps at most one tick chain queued. The first tick runs
        // as soon as the main thread handles it, not after an interval.
        stopProgressUpdates();
        handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
    }

    public final void stopProgressUpdates() {
        handler.removeMessages(MSG_UPDATE_PROGRESS);
    }

    /**
     * Immutable snapshot for the seekbar. equals and hashCode cover all three fields, so two ticks
     * at the same position and duration compare equal.
     */
    public static final class SeekbarStatus {
        public final long currentPos;
        public final int progress;
        public final long duration;

        public SeekbarStatus(long currentPos, int progress, long duration) {
            this.currentPos = currentPos;
            this.progress = progress;
            this.duration = duration;
        }

        public final long getCurrentPos() {
            return this.currentPos;
        }

        public final int getProgress() {
            return this.progress;
        }

        public final long getDuration() {
            return this.duration;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SeekbarStatus)) {
                return false;
            } else {
                SeekbarStatus status = (SeekbarStatus) other;
                if (this.currentPos != status.currentPos) {
                    return false;
                } else if (this.progress != status.progress) {
                    return false;
                } else {
                    return this.duration == status.duration;
                }
            }
        }

        @Override
        public int hashCode() {
            int currentPosHash = Long.hashCode(currentPos);
            int progressValue = this.progress;
            return (currentPosHash * 31 + progressValue) * 31 + Long.hashCode(duration);
        }

        @NotNull
        @Override
        public String toString() {
            long currentPosValue = this.currentPos;
            int progressValue = this.progress;
            long durationValue = this.duration;
            return "SeekbarStatus(currentPos=" + currentPosValue + ", process=" + progressValue + ", duration=" + durationValue + ")";
        }
    }

    /**
     * Mutable holder for the latest width, height and sample aspect ratio numerator and
     * denominator from onVideoSizeChanged. All four start at zero, and reset returns them there.
     */
    public static final class ProgressState {
        public int width;
        public int height;
        public int sarNum;
        public int sarDen;

        public final int getWidth() {
            return this.width;
        }

        public final void setWidth(int width) {
            this.width = width;
        }

        public final int getHeight() {
            return this.height;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final void setSarNum(int sarNum) {
            this.sarNum = sarNum;
        }

        public final void setSarDen(int sarDen) {
            this.sarDen = sarDen;
        }

        public final int getSarNum() {
            return this.sarNum;
        }

        public final int getSarDen() {
            return this.sarDen;
        }

        public final void reset() {
            this.width = 0;
            this.height = 0;
            this.sarNum = 0;
            this.sarDen = 0;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
