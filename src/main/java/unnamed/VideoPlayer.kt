/*
 * Defines the controls a video player offers: set a source, open it, then start, pause, stop, seek
 * and release, with the state and positions read back through properties. Output goes to either a
 * Surface or a SurfaceHolder. Events reach the listener given to setEventListener. Only
 * setHardDecoded has a default body, so every other member must be implemented.
 */
package unnamed

import android.view.Surface
import android.view.SurfaceHolder

/**
 * A video player (the first commit's player interface, also named PlayerFactory and Player there).
 * playbackState: 0 reset, 1 preparing, 2 prepared, 3 started, 4 paused, 5 stopped, 6 completed,
 * -1 error.
 */
interface VideoPlayer {
    val playbackState: Int
    val currentPosition: Long
    val duration: Long

    fun setDataSource(url: String)

    /**
     * Prepares the data source; playback starts once prepared when auto play is on.
     */
    fun open()

    fun start()

    fun pause()

    fun stop()

    fun release()

    fun seekTo(positionMs: Long)

    fun isPlaying(): Boolean

    fun setMute(mute: Boolean)

    fun setLooping(looping: Boolean)

    fun setAutoPlay(autoPlay: Boolean)

    /** Hardware decoding on or off, taken at the next open; a player that can't choose ignores it. */
    fun setHardDecoded(hard: Boolean) {}

    fun setKeepScreenOn(keepScreenOn: Boolean)

    fun setSurface(surface: Surface?)

    fun setDisplay(holder: SurfaceHolder?)

    fun setEventListener(callback: PlayerCallback?)
}
