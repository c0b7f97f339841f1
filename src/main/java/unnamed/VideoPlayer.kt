package unnamed

import android.view.Surface
import android.view.SurfaceHolder

/**
 * A video player. playbackState is 1 idle, 2 preparing, 3 ready (prepared, playing or paused),
 * 4 ended.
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

    fun setKeepScreenOn(keepScreenOn: Boolean)

    fun setSurface(surface: Surface?)

    fun setDisplay(holder: SurfaceHolder?)

    fun setEventListener(callback: PlayerCallback?)
}
