/*
 * Builds VideoPlayer instances backed by android.media.MediaPlayer. MediaVideoPlayer keeps its own
 * state number beside the media player. setDataSource sets 0, open sets 1 and prepares in the
 * background, and the prepared listener sets 2, then starts when autoPlay is on. start, pause,
 * stop and completion set 3, 4, 5 and 6, and an error sets -1. The times, start and stop check
 * that number, and every change goes to the one PlayerCallback given to setEventListener.
 */
package unnamed

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.Surface
import android.view.SurfaceHolder

/**
 * Creates the players of the app: players on android.media.MediaPlayer.
 */
object PlayerFactory {
    @JvmStatic
    fun create(): VideoPlayer = MediaVideoPlayer()
}

private class MediaVideoPlayer : VideoPlayer {
    private val player = MediaPlayer()
    private var callback: PlayerCallback? = null
    private var state = 0
    /**
     * On by default, so a source that finishes preparing starts playing unless setAutoPlay(false)
     * came first.
     */
    private var autoPlay = true
    private var keepScreenOn = false
    private var source: String? = null

    init {
        player.setAudioAttributes(
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
        )
        player.setOnPreparedListener {
            state = 2
            callback?.onPrepared()
            if (autoPlay) start()
        }
        player.setOnCompletionListener {
            state = 6
            callback?.onCompletion()
        }
        player.setOnBufferingUpdateListener { _, percent -> callback?.onBufferingUpdate(percent) }
        player.setOnSeekCompleteListener { callback?.onSeekComplete() }
        player.setOnVideoSizeChangedListener { _, width, height -> callback?.onVideoSizeChanged(width, height, 1, 1) }
        // The media player's error codes are negated so errors arrive as negative types; returning
        // true marks the error handled, so the media player does not also call the completion
        // listener.
        player.setOnErrorListener { _, what, extra ->
            state = -1
            callback?.onEvent(-what, extra)
            true
        }
        player.setOnInfoListener { _, what, extra ->
            callback?.onEvent(what, extra)
            // Infos keep their own code; returning false reports them as not handled.
            false
        }
    }

    override val playbackState: Int
        get() = state

    /** Prepared, started, paused or completed: the media player knows the source's times. */
    private val prepared: Boolean
        get() = state == 2 || state == 3 || state == 4 || state == 6

    /**
     * Outside the prepared states, for example while preparing (1) or after stop (5), both times
     * read 0.
     */
    override val currentPosition: Long
        get() = if (prepared) player.currentPosition.toLong() else 0L

    override val duration: Long
        get() = if (prepared) player.duration.toLong() else 0L

    override fun setDataSource(url: String) {
        // reset returns the media player to idle, where setDataSource is allowed, so a new source
        // can replace an old one.
        player.reset()
        state = 0
        player.setDataSource(url)
        source = url
    }

    /** Prepares the source set last; with none set (a page opened with no video) there is nothing to open. */
    override fun open() {
        if (source == null) return
        state = 1
        player.prepareAsync()
    }

    override fun start() {
        // Before preparing completes, start does nothing; the prepared listener calls it again
        // when autoPlay is on. After stop, start does nothing until open prepares again.
        if (prepared) {
            player.start()
            state = 3
            callback?.onStart()
        }
    }

    override fun pause() {
        // Checks the media player itself, so pause does nothing, and the state is left as it was,
        // unless sound is playing.
        if (player.isPlaying) {
            player.pause()
            state = 4
            callback?.onPause()
        }
    }

    override fun stop() {
        if (prepared) {
            player.stop()
            state = 5
            callback?.onStop()
        }
    }

    override fun release() {
        player.release()
        state = 0
        callback?.onRelease()
    }

    override fun seekTo(positionMs: Long) {
        callback?.onSeek(duration)
        // positionMs is cut to Int, because MediaPlayer.seekTo takes its milliseconds as an int.
        player.seekTo(positionMs.toInt())
    }

    /**
     * Both must agree, so a paused, stopped or completed player reads false.
     */
    override fun isPlaying(): Boolean = state == 3 && player.isPlaying

    override fun setMute(mute: Boolean) {
        // 0 silences both channels and 1 is full volume; no level in between is offered.
        val volume = if (mute) 0f else 1f
        player.setVolume(volume, volume)
    }

    override fun setLooping(looping: Boolean) {
        player.isLooping = looping
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        this.keepScreenOn = keepScreenOn
        // Kept so that a holder set later through setDisplay gets the same screen-on choice; the
        // media player applies it through the holder.
        player.setScreenOnWhilePlaying(keepScreenOn)
    }

    override fun setSurface(surface: Surface?) {
        player.setSurface(surface)
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        player.setDisplay(holder)
        if (holder != null) player.setScreenOnWhilePlaying(keepScreenOn)
    }

    override fun setEventListener(callback: PlayerCallback?) {
        this.callback = callback
    }
}
