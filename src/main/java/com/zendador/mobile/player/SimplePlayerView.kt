/*
 * Hosts a TextureRenderView and a VideoPlayer from PlayerFactory, handling the player's events
 * itself and forwarding each one to an optional playerCallback. The video size, sample aspect
 * ratio and rotation that the player reports are cached and pushed to the render view, and they
 * are applied again whenever setView installs a view. A main-looper Handler runs two message
 * loops. One is a progress tick that reports the position while playbackState is 3. The other is a
 * debounced margin pass that, after setAdjustMargin, moves short video to the top.
 */
package com.zendador.mobile.player

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zendador.mobile.player.widget.TextureRenderView
import java.util.concurrent.TimeUnit
import unnamed.PlayerCallback
import unnamed.PlayerFactory
import unnamed.RenderHolder
import unnamed.SurfaceCallback
import unnamed.VideoPlayer

class SimplePlayerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr), PlayerCallback, Handler.Callback {

    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var videoRotation: Int = 0
    private val appContext: Context = context.applicationContext

    private var adjustMargin: Double = 0.0
    private var adjustMarginEnabled: Boolean = false

    var renderView: TextureRenderView? = null
        private set
    private var sarNum: Int = 0
    private var sarDen: Int = 0
    private var aspectRatio: Int = 1
    var player: VideoPlayer = PlayerFactory.create()
        private set
    /**
     * Last position passed to onProgress; a tick that reads the same position reports nothing.
     */
    private var lastPosition: Long = 0

    /**
     * Bound to the main looper with this view as its callback, so progress ticks and layout
     * changes run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper(), this)
    /**
     * Milliseconds between progress ticks, 1000 by default.
     */
    private var progressInterval: Int = DEFAULT_PROGRESS_INTERVAL
    private var progressEnabled: Boolean = false
    private var progressListener: ProgressListener2? = null
    var playerCallback: PlayerCallback? = null

    interface ProgressListener2 {

        fun onProgress(position: Long, duration: Long)
    }

    companion object {

        val DEFAULT_PROGRESS_INTERVAL = TimeUnit.SECONDS.toMillis(1).toInt()
    }

    /**
     * An available surface is bound to the player by its holder. A destroyed one is cleared from
     * both display and surface so the player is not left pointing at it.
     */
    private val surfaceCallback = object : SurfaceCallback {

        override fun onSurfaceDestroyed(holder: RenderHolder) {
            player.setDisplay(null)
            player.setSurface(null)
        }

        override fun onSurfaceAvailable(holder: RenderHolder, width: Int, height: Int) {
            holder.bindPlayer(player)
        }

        override fun onSurfaceChanged(holder: RenderHolder, format: Int, width: Int, height: Int) {
        }
    }

    init {
        player.setEventListener(this)
        (appContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.requestAudioFocus(
            null,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        setView(TextureRenderView(context))
    }

    private fun setView(view: TextureRenderView) {
        // Detaches the player from the old surface first, then unregisters the callback and
        // removes the old view.
        if (this.renderView != null) {
            player.setSurface(null)
            player.setDisplay(null)
            val currentView = renderView!!.getView()
            renderView!!.removeRenderCallback(surfaceCallback)
            removeView(currentView)
        }
        renderView = null
        renderView = view
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        val newView = view.getView()
        addView(newView, layoutParams)
        view.addRenderCallback(surfaceCallback)
        // Reapplies cached values so a replacement view shows video the same way; zero values, the
        // initial state, are skipped.
        this.renderView?.setAspectRatio(aspectRatio)

        if (videoWidth > 0 && videoHeight > 0) {
            this.renderView?.setVideoSize(videoWidth, videoHeight)
        }
        if (sarNum > 0 && sarDen > 0) {
            this.renderView?.setVideoSampleAspectRatio(sarNum, sarDen)
        }
        if (videoRotation != 0) {
            this.renderView?.setVideoRotation(videoRotation)
        }
    }

    override fun onVideoRotation(degrees: Int) {
        videoRotation = degrees
        this.renderView?.setVideoRotation(degrees)
        playerCallback?.onVideoRotation(degrees)
        if (adjustMarginEnabled) {
            // Debounce: 10087 equals 0x2767, so a burst of rotation or size changes within 10 ms
            // triggers one margin pass.
            handler.removeMessages(10087)
            handler.sendEmptyMessageDelayed(10087, 10)
        }
    }

    override fun onEvent(type: Int, extra: Any?) {
        // Any event stops progress ticks; only onPrepared and onStart restart them.
        stopProgress()
        playerCallback?.onEvent(type, extra)
    }

    override fun start() {
        player.start()
        playerCallback?.start()
    }

    override fun onBufferingUpdate(percent: Int) {
        playerCallback?.onBufferingUpdate(percent)
    }

    override fun onCompletion() {
        stopProgress()
        playerCallback?.onCompletion()
    }

    override fun onVideoSizeChanged(width: Int, height: Int, sarNum: Int, sarDen: Int) {
        super.onVideoSizeChanged(width, height, sarNum, sarDen)
        this.videoWidth = width
        this.videoHeight = height
        this.sarNum = sarNum
        this.sarDen = sarDen
        if (videoWidth > 0 && videoHeight > 0) {
            this.renderView?.setVideoSize(videoWidth, videoHeight)
        }
        if (sarNum > 0 && sarDen > 0) {
            this.renderView?.setVideoSampleAspectRatio(sarNum, sarDen)
        }
        playerCallback?.onVideoSizeChanged(width, height, sarNum, sarDen)
        if (adjustMarginEnabled) {
            handler.removeMessages(10087)
            handler.sendEmptyMessageDelayed(10087, 10)
        }
    }

    override fun onSeek(totalMs: Long) {
        super.onSeek(totalMs)
        playerCallback?.onSeek(totalMs)
    }

    override fun onPrepared() {
        // Stop before start so a repeated call cannot leave two tick chains running.
        stopProgress()
        startProgress()
        playerCallback?.onPrepared()
    }

    override fun onRelease() {
        stopProgress()
        playerCallback?.onRelease()
    }

    override fun onSeekComplete() {
        playerCallback?.onSeekComplete()
    }

    // 视频高度小于控件高度时，按比例设置上边距并靠顶部显示
    private fun adjustVideoMargin() {
        // These locals shadow the fields and hold this view's own size, not the video's.
        val videoWidth = width
        val videoHeight = height
        if (videoWidth <= 0 || videoHeight <= 0) return
        val renderView = renderView ?: return
        var effWidth = renderView.getMeasuredVideoWidth()
        var effHeight = renderView.getMeasuredVideoHeight()
        // At 90 or 270 degrees the displayed width and height swap.
        if (videoRotation == 90 || videoRotation == 270) {
            effWidth = effHeight.also { effHeight = effWidth }
        }
        if (effWidth > 0 && effHeight > 0) {
            val layoutParams = renderView.getLayoutParams() as? FrameLayout.LayoutParams ?: return
            // Example: view height 1000, video height 600, adjustMargin 0.25 gives gravity TOP and
            // topMargin (1000-600)*0.25 = 100.
            if (effHeight < videoHeight) {
                layoutParams.gravity = Gravity.TOP
                layoutParams.topMargin = ((videoHeight - effHeight) * adjustMargin).toInt()
                renderView.setLayoutParams(layoutParams)
            } else {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                layoutParams.topMargin = 0
                renderView.setLayoutParams(layoutParams)
            }
        }
    }

    private fun stopProgress() {
        // When progress is disabled, startProgress posts nothing, so there is nothing to remove.
        if (progressEnabled) {
            handler.removeMessages(0x2766)
        }
    }

    private fun startProgress() {
        if (progressEnabled) {
            handler.sendEmptyMessage(0x2766)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // 定时刷新播放进度
            0x2766 -> {
                // Any state other than 3 ends the loop without rescheduling.
                if (player.playbackState != 3) return true
                val currentPosition = player.currentPosition
                if (lastPosition != currentPosition) {
                    lastPosition = currentPosition
                    progressListener?.onProgress(currentPosition, player.duration)
                }
                // Aligns ticks to interval boundaries. With interval 1000 and position 2350, the
                // delay is 650. At 2995 it would be 5, which is raised to the 10 ms floor.
                val c = progressInterval - (currentPosition % progressInterval)
                handler.sendEmptyMessageDelayed(0x2766, if (c < 10) 10 else c)
            }
            // Posted as 10087 by onVideoRotation and onVideoSizeChanged.
            0x2767 -> adjustVideoMargin()
        }
        return true
    }

    override fun onPause() {
        stopProgress()
        playerCallback?.onPause()
    }

    override fun onStart() {
        stopProgress()
        startProgress()
        playerCallback?.onStart()
    }

    override fun onStop() {
        stopProgress()
        playerCallback?.onStop()
    }

    fun setMute(mute: Boolean) {
        player.setMute(mute)
    }

    /**
     * The margin is the fraction of spare height used as top margin; it posts nothing itself, so
     * it takes effect on the next rotation or size change.
     */
    fun setAdjustMargin(margin: Double) {
        adjustMarginEnabled = true
        adjustMargin = margin
    }
}
