/*
 * Drives one video player for a course detail screen and exposes its state to the UI through
 * LiveData fields. The constructor reads "type" and "url" from the saved state, picks a screen
 * mode and starts playback through playUrl, which attaches the event listener built in
 * registerPlayerListener. Player callbacks start and stop a main-thread progress tick:
 * handleMessage reads the current position, publishes a SeekbarStatus and reschedules itself. Seek
 * bar values use a 0 to Integer.MAX_VALUE scale, converted by toProgress and seekToProgress.
 * onCleared or releasePlayer must run once the screen is done, so that pending ticks are dropped
 * and the player is released.
 */
package com.zendador.max.academy.viewmodel;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.zendador.max.academy.AcademyDetailActivity;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;

import unnamed.AppContextHolder;
import unnamed.LogBridge;
import unnamed.Pair2;
import unnamed.PlayerBootstrap;
import unnamed.PlayerCallback;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.VideoPlayer;

public final class PlayerViewModel extends GuangBaseViewModel implements Handler.Callback {

    public final VideoPlayer player;
    public final ProgressState seekbarState;
    /**
     * Static, so every instance shares this tick period in milliseconds, and a change affects
     * ticks already scheduled.
     */
    public static int updateInterval = 50;
    /**
     * Set to 0 by playUrl and updated only by handleMessage as ticks observe new positions.
     */
    public long lastPosition;
    public final MutableLiveData<Pair2<Integer, Integer>> videoSize;
    public final MutableLiveData<Integer> volume;
    public final MutableLiveData<Pair2<Integer, Integer>> seekProgress;
    public final MutableLiveData<Boolean> isPlaying;
    public final MutableLiveData<SeekbarStatus> seekbarStatus;
    public final MutableLiveData<Pair2<Integer, Boolean>> volumeState;
    public final MutableLiveData<AcademyDetailActivity.AcademyCompanion.ScreenMode> screenOrientation;
    public final MutableLiveData<Integer> type;
    public final MutableLiveData<Boolean> completed;


    {
        videoSize = new MutableLiveData<>();
        volume = new MutableLiveData<>();
        seekProgress = new MutableLiveData<>();
        isPlaying = new MutableLiveData<>();
        seekbarStatus = new MutableLiveData<>();
        volumeState = new MutableLiveData<>();
        screenOrientation = new MutableLiveData<>();
        type = new MutableLiveData<>();
        completed = new MutableLiveData<>();
    }

    /**
     * Declared after the initializer block, so it is built before the constructor body runs and
     * can be used there. Messages are handled by this class's handleMessage on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);


    public PlayerViewModel(SavedStateHandle savedStateHandle) {
        player = PlayerBootstrap.INSTANCE.createPlayer();
        seekbarState = new ProgressState();
        String typeStr = savedStateHandle.get("type");
        // A "type" that is not numeric makes Integer.parseInt throw here. A missing one leaves
        // type null, and then no screen mode is set below.
        type.setValue(typeStr != null ? Integer.parseInt(typeStr) : null);
        Integer typeValue = type.getValue();
        // COURSE (2) gets FULL_SCREEN_PORTRAIT and SERIES_COURSE (1) gets PORTRAIT; any other
        // value leaves screenOrientation unset.
        if (typeValue != null && typeValue == Companion.CourseType.COURSE.getType()) {
            screenOrientation.setValue(AcademyDetailActivity.AcademyCompanion.ScreenMode.FULL_SCREEN_PORTRAIT);
        } else if (typeValue != null && typeValue == Companion.CourseType.SERIES_COURSE.getType()) {
            screenOrientation.setValue(AcademyDetailActivity.AcademyCompanion.ScreenMode.PORTRAIT);
        }
        playUrl(savedStateHandle.get("url"));
        // The first volume reading is delayed one second on the main looper. releasePlayer or
        // onCleared cancel it if it is still pending.
        handler.postDelayed(() -> postRefreshVolume(this), 1000L);
    }

    public final VideoPlayer getPlayer() {
        return player;
    }

    /**
     * Maps a position onto the 0 to Integer.MAX_VALUE scale using float math. For example, 50000
     * of a 200000 duration gives 0.25, and 536870912 after float rounding. handleMessage only
     * calls this when the duration is positive.
     */
    public final int toProgress(long position) {
        return (int) ((position / (float) player.getDuration()) * Integer.MAX_VALUE);
    }


    public final void togglePlayPause() {
        if (player.isPlaying()) {
            player.pause();
            isPlaying.setValue(false);
        } else {
            player.start();
            isPlaying.setValue(true);
        }
    }

    public final MutableLiveData<AcademyDetailActivity.AcademyCompanion.ScreenMode> getScreenOrientation() {
        return screenOrientation;
    }

    public final MutableLiveData<Boolean> getCompleted() {
        return completed;
    }

    public final ProgressState getSeekbarState() {
        return seekbarState;
    }

    public final MutableLiveData<Integer> getVolume() {
        return volume;
    }

    public final MutableLiveData<SeekbarStatus> getSeekbarStatus() {
        return seekbarStatus;
    }

    public final MutableLiveData<Pair2<Integer, Integer>> getSeekProgress() {
        return seekProgress;
    }

    public final MutableLiveData<Boolean> getPlaying() {
        return isPlaying;
    }

    public final MutableLiveData<Pair2<Integer, Integer>> getVideoSize() {
        return videoSize;
    }

    public final MutableLiveData<Pair2<Integer, Boolean>> getVolumeState() {
        return volumeState;
    }


    public final void pausePlayer() {
        int playerState = player.getPlaybackState();
        // State 1 stops the player, states 2, 3, 4 and 6 pause it, and any other state leaves the
        // player as it is. In every case isPlaying becomes false.
        if (playerState != 1) {
            if (playerState == 2 || playerState == 3 || playerState == 4 || playerState == 6) {
                player.pause();
            }
        } else {
            player.stop();
        }
        isPlaying.setValue(false);
    }

    public final boolean isCourse() {
        Integer typeValue = type.getValue();
        int type = Companion.CourseType.COURSE.getType();
        return typeValue != null && typeValue == type;
    }

    public final void playUrl(String rawUrl) {
        // The listener is set, the old source stopped, video size state cleared and all pending
        // handler messages dropped before anything else. That is why a null or empty url still
        // leaves the player stopped and reset.
        registerPlayerListener();
        player.stop();
        seekbarState.reset();
        lastPosition = 0L;
        handler.removeCallbacksAndMessages(null);
        String url = rawUrl != null && rawUrl.startsWith("http://") ? "https://" + rawUrl.substring(7) : rawUrl;
        boolean isEmpty = (url == null || url.length() == 0);
        Uri uri;
        if (isEmpty) {
            uri = null;
        } else {
            uri = Uri.parse(url);
        }
        if (uri == null) {
            LogBridge.log$default(LogBridge.INSTANCE, "SimplePlayerView, playWithModel failed, url is empty", null, 2, null);
            return;
        }
        player.setHardDecoded(false);
        // Auto-play is also backed up by onPrepared, which calls start once the source is ready.
        player.setAutoPlay(true);
        player.setLooping(false);
        player.setDataSource(uri.toString());
        player.open();
    }

    public final void registerPlayerListener() {
        player.setEventListener(new PlayerCallback() {

            @Override
            public void onEvent(int type, Object extra) {
                // errors come as negative types; buffering ends and starts as the platform's info
                // codes
                if (type < 0) {
                    ToastUtils.showToast("视频播放失败");
                    stopProgressUpdates();
                } else if (type == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    startProgressUpdates();
                } else if (type == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    stopProgressUpdates();
                }
            }

            @Override
            public void onVideoRotation(int state) {
                // The value the player reports as rotation is published through the volume
                // LiveData.
                volume.setValue(state);
            }

            @Override
            public void onStart() {
                startProgressUpdates();
                isPlaying.setValue(true);
            }

            @Override
            public void onPause() {
                stopProgressUpdates();
            }

            @Override
            public void onStop() {
                stopProgressUpdates();
            }

            @Override
            public void onCompletion() {
                // The player rewinds to the start and the seek bar is set to position 0 and
                // progress 0 with the full duration. Then completed fires, after ticking has
                // stopped so no later tick overwrites that status.
                player.seekTo(0L);
                seekbarStatus.setValue(new SeekbarStatus(0, 0, player.getDuration()));
                isPlaying.setValue(false);
                stopProgressUpdates();
                completed.setValue(true);
            }

            @Override
            public void onPrepared() {
                player.start();
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int sarWidth, int sarHeight) {
                // The interface's default handling runs first, and then the four values are stored
                // in seekbarState.
                PlayerCallback.DefaultImpls.onVideoSizeChanged(this, width, height, sarWidth, sarHeight);
                seekbarState.setWidth(width);
                seekbarState.setHeight(height);
                seekbarState.setSarWidth(sarWidth);
                seekbarState.setSarHeight(sarHeight);
                // Width and height are only published as a pair when both are positive, so a zero
                // report keeps the last published size. The sample aspect ratio below follows the
                // same rule and goes out through seekProgress.
                if (seekbarState.getWidth() > 0 && seekbarState.getHeight() > 0) {
                    videoSize.setValue(new Pair2<>(seekbarState.getWidth(), seekbarState.getHeight()));
                }
                if (seekbarState.getSarWidth() > 0 && seekbarState.getSarHeight() > 0) {
                    seekProgress.setValue(new Pair2<>(seekbarState.getSarWidth(), seekbarState.getSarHeight()));
                }
            }

            @Override
            public void onSeek(long position) {
            }

            @Override
            public void onSeekComplete() {
            }

        });
    }

    public final void releasePlayer() {
        Object service = AppContextHolder.getApplication().getSystemService("audio");
        AudioManager audioManager = service instanceof AudioManager ? (AudioManager) service : null;
        if (audioManager != null) {
            // Focus is abandoned with a null listener before the player is released.
            audioManager.abandonAudioFocus(null);
        }
        player.release();
        // Dropping messages stops any queued tick or volume refresh from calling into the released
        // player.
        handler.removeCallbacksAndMessages(null);
    }

    public final void refreshVolume() {
        try {
            Object systemService = AppContextHolder.getApplication().getSystemService("audio");
            AudioManager audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
            if (audioManager != null) {
                // The read happens inside try, so any exception from the audio service is
                // swallowed and volumeState is left unchanged.
                int streamVolume = audioManager.getStreamVolume(3);
                volumeState.setValue(new Pair2<>(streamVolume, true));
            }
        } catch (Exception e) {

        }
    }

    public final void resumePlayback() {
        // While locked, nothing happens, and isPlaying is not touched either.
        if (playbackLocked) {
            return;
        }

        // States 2, 4 and 6 restart playback, states 1 and 3 leave it alone, and any other state
        // reopens the current source. In all of these cases isPlaying is then reported as true.
        switch (player.getPlaybackState()) {
            case 1:
                break;
            case 2:
                player.start();
                break;
            case 3:
                break;
            case 4:
            case 6:
                player.start();
                break;
            default:
                player.open();
                break;
        }
        isPlaying.setValue(true);
    }

    public static final void postRefreshVolume(PlayerViewModel playerViewModel) {
        playerViewModel.refreshVolume();
    }

    public final void seekToProgress(long position) {
        // This is the inverse of toProgress, computed in float and truncated to whole
        // milliseconds. For example, 536870912 with a 200000 duration seeks to about 50000.
        player.seekTo((long) ((float) position * player.getDuration() / Integer.MAX_VALUE));
    }

    public final void startProgressUpdates() {
        // Removing first keeps at most one tick chain queued, even when several callbacks start
        // updates in a row.
        stopProgressUpdates();
        handler.sendEmptyMessage(10086);
    }

    public boolean playbackLocked;

    public final void setPlaybackLocked(boolean locked) {
        playbackLocked = locked;
    }

    public final void stopProgressUpdates() {
        handler.removeMessages(10086);
    }

    public final void detachSurface() {
        player.setSurface(null);
        player.setDisplay(null);
    }

    public final void onVolumeChanged(int volume) {
        volumeState.setValue(new Pair2<>(volume, false));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Any other message, or any playback state other than 3, is consumed without rescheduling,
        // so the tick chain ends until startProgressUpdates runs again.
        if (msg.what != 10086 || player.getPlaybackState() != 3) {
            return true;
        }
        long currentPosition = player.getCurrentPosition();
        if (lastPosition != currentPosition) {
            lastPosition = currentPosition;
        }
        if (player.getDuration() > 0) {
            seekbarStatus.setValue(new SeekbarStatus(currentPosition, toProgress(currentPosition), player.getDuration()));
        }
        // Next tick lands on the following interval boundary, at least 10 ms ahead.
        int interval = updateInterval;
        // With an interval of 50 and a position of 1234, the remainder is 16, so the next tick
        // comes near 1250. At 1245 the remainder is 5, which is raised to 10.
        long remainder = interval - (currentPosition % interval);
        long delay = remainder >= 10 ? remainder : 10L;
        handler.sendEmptyMessageDelayed(10086, delay);
        return true;
    }


    @Override
    public void onCleared() {
        // Ticks are cancelled and the listener detached before release, so neither the handler nor
        // player callbacks reach this ViewModel afterwards.
        handler.removeCallbacksAndMessages(null);
        player.setEventListener(null);
        player.release();
        super.onCleared();
    }

    public static final class Companion {

        public Companion() {
        }


        /**
         * The int codes are what the saved "type" string is compared against in the constructor
         * and in isCourse.
         */
        public enum CourseType {
            SERIES_COURSE(1),
            COURSE(2);
            private final int type;
            CourseType(int type) {
                this.type = type;
            }
            public final int getType() {
                return type;
            }
        }

    }

    /**
     * An immutable value class for one seek bar update: position and duration come straight from
     * the player, and progress is already scaled by toProgress.
     */
    public static final class SeekbarStatus {

        public final long position;

        public final long duration;

        public final int progress;


        /**
         * The argument order is position, progress, duration, which differs from the field
         * declaration order.
         */
        public SeekbarStatus(long currentPos, int process, long duration) {
            this.position = currentPos;
            this.progress = process;
            this.duration = duration;
        }

        public final long getPosition() {
            return position;
        }

        public final long getDuration() {
            return duration;
        }

        public final int getProgress() {
            return progress;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other instanceof SeekbarStatus) {
                SeekbarStatus seekbarStatus = (SeekbarStatus) other;
                if (this.position != seekbarStatus.position) {
                    return false;
                }
                // Two statuses are equal only when all three fields match.
                return this.progress != seekbarStatus.progress ? false : this.duration == seekbarStatus.duration;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // This uses the usual 31-multiplier mix over position, progress and duration, so it
            // stays consistent with equals.
            return (((Long.hashCode(this.position) * 31 + this.progress) * 31) + Long.hashCode(this.duration));
        }

        @Override
        public String toString() {
            return "SeekbarStatus(currentPos=" + this.position + ", process=" + this.progress + ", duration=" + this.duration + ')';
        }
    }
    /**
     * Holds the last video width, height and sample aspect ratio reported by the player. playUrl
     * zeroes these through reset, and onVideoSizeChanged reads them back to decide what to
     * publish.
     */
    public static final class ProgressState {

        public int width;
        public int height;
        public int sarWidth;
        public int sarHeight;

        public final void setWidth(int i) {
            width = i;
        }

        public final int getHeight() {
            return height;
        }

        public final int getSarHeight() {
            return sarHeight;
        }

        public final int getSarWidth() {
            return sarWidth;
        }

        public final int getWidth() {
            return width;
        }

        public final void setHeight(int i) {
            height = i;
        }

        public final void reset() {
            width = 0;
            height = 0;
            sarWidth = 0;
            sarHeight = 0;
        }

        public final void setSarHeight(int i) {
            sarHeight = i;
        }

        public final void setSarWidth(int i) {
            sarWidth = i;
        }
    }
}
