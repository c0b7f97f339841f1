/*
 * Implementers override just the events they need. The player built by PlayerFactory never calls
 * start or onVideoRotation, and it reports every size change with sarNum and sarDen of 1.
 */
package unnamed

/**
 * Player events; every method does nothing unless overridden.
 */
interface PlayerCallback {
    fun onPrepared() {}

    fun onStart() {}

    fun start() {}

    fun onPause() {}

    fun onStop() {}

    fun onCompletion() {}

    fun onRelease() {}

    fun onSeek(totalMs: Long) {}

    fun onSeekComplete() {}

    fun onBufferingUpdate(percent: Int) {}

    fun onVideoSizeChanged(width: Int, height: Int, sarNum: Int, sarDen: Int) {}

    fun onVideoRotation(degrees: Int) {}

    /**
     * Any other event: errors (type < 0) and infos from the media player, with their extra.
     */
    fun onEvent(type: Int, extra: Any?) {}
}
