/*
 * Listens to its own SurfaceTexture, wraps each available texture in a holder that owns a Surface,
 * and passes surface events on to the registered callbacks. The setters store the video size,
 * sample aspect ratio, rotation and mode, then request layout. onMeasure turns these values into
 * the view's size and records that size for the measured-video getters. Rotation is applied
 * through View.rotation, so layout uses unrotated sides. A player gets the Surface through the
 * holder's bindPlayer, and the Surface is released when the texture is destroyed.
 */
package com.zendador.mobile.player.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import unnamed.RenderHolder
import unnamed.SurfaceCallback
import unnamed.VideoPlayer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A TextureView that shows a player's video, sized to keep the video's aspect ratio (aspect ratio
 * mode 1: fit inside the view; 0: fill the view) and turned by its rotation.
 */
class TextureRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs), TextureView.SurfaceTextureListener {

    /**
     * Copy-on-write, so a callback can add or remove callbacks during a delivery without a
     * ConcurrentModificationException.
     */
    private val callbacks = CopyOnWriteArrayList<SurfaceCallback>()
    /**
     * Non-null only between texture available and texture destroyed.
     */
    private var holder: SurfaceRenderHolder? = null
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * The sample aspect ratio; onMeasure ignores it unless both parts are positive.
     */
    private var sarNum = 0
    private var sarDen = 0
    private var videoRotation = 0
    /**
     * onMeasure treats 0 as fill and any other value as fit.
     */
    private var aspectRatio = 1
    private var measuredVideoWidth = 0
    private var measuredVideoHeight = 0

    init {
        surfaceTextureListener = this
    }

    fun getView(): View = this

    fun addRenderCallback(callback: SurfaceCallback) {
        callbacks.add(callback)
        // A callback added late gets the current surface at once, with the last size reported for
        // it.
        holder?.let { callback.onSurfaceAvailable(it, surfaceWidth, surfaceHeight) }
    }

    fun removeRenderCallback(callback: SurfaceCallback) {
        callbacks.remove(callback)
    }

    fun setAspectRatio(aspectRatio: Int) {
        this.aspectRatio = aspectRatio
        requestLayout()
    }

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        requestLayout()
    }

    fun setVideoSampleAspectRatio(num: Int, den: Int) {
        sarNum = num
        sarDen = den
        requestLayout()
    }

    fun setVideoRotation(degrees: Int) {
        videoRotation = degrees
        // Rotates the whole view; onMeasure swaps the sides for 90 and 270 to match, while 180
        // keeps the ratio.
        rotation = degrees.toFloat()
        requestLayout()
    }

    fun getMeasuredVideoWidth(): Int = measuredVideoWidth

    fun getMeasuredVideoHeight(): Int = measuredVideoHeight

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize with 0 gives the spec size for AT_MOST and EXACTLY, and 0 for
        // UNSPECIFIED, which skips the sizing below.
        val maxWidth = View.getDefaultSize(0, widthMeasureSpec)
        val maxHeight = View.getDefaultSize(0, heightMeasureSpec)
        var width = maxWidth
        var height = maxHeight
        // Without a known video size and bounded space, the view takes exactly the space it is
        // given.
        if (videoWidth > 0 && videoHeight > 0 && maxWidth > 0 && maxHeight > 0) {
            val turned = videoRotation == 90 || videoRotation == 270
            var ratio = videoWidth.toFloat() / videoHeight
            // Example: 720x480 with a sample ratio of 32:27 gives 1.5 × 32 / 27 ≈ 1.778.
            if (sarNum > 0 && sarDen > 0) ratio = ratio * sarNum / sarDen
            if (turned) ratio = 1 / ratio
            val viewRatio = maxWidth.toFloat() / maxHeight
            // Example: ratio 1.778 in a 1080x1920 view (view ratio 0.5625). Fit mode sizes by
            // width: 1080x607. Fill mode sizes by height: 3413x1920, wider than the view.
            val fitWidth = if (aspectRatio == 0) ratio < viewRatio else ratio > viewRatio
            if (fitWidth) {
                height = (maxWidth / ratio).toInt()
            } else {
                width = (maxHeight * ratio).toInt()
            }
            // A turned view is laid out with its sides swapped, as it is rotated after layout.
            if (turned) {
                // Example: a 1920x1080 video turned 90 in a 1080x1920 view. The ratio inverts to
                // 0.5625, the fit gives 1080x1920, and the swap lays out 1920x1080, which shows as
                // 1080x1920 once rotated.
                val w = width
                width = height
                height = w
            }
        }
        // Recorded even when the sizing was skipped, so the getters then report the plain view
        // size.
        measuredVideoWidth = width
        measuredVideoHeight = height
        setMeasuredDimension(width, height)
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // The size is kept for callbacks added later.
        surfaceWidth = width
        surfaceHeight = height
        val newHolder = SurfaceRenderHolder(surfaceTexture)
        holder = newHolder
        // Every callback gets the same holder and therefore the same Surface.
        callbacks.forEach { it.onSurfaceAvailable(newHolder, width, height) }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        // Sent only while a holder exists; the second argument is always 0 here.
        holder?.let { h -> callbacks.forEach { it.onSurfaceChanged(h, 0, width, height) } }
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // Callbacks hear of the destruction before the Surface is released, so they can detach
        // from it first.
        holder?.let { h -> callbacks.forEach { it.onSurfaceDestroyed(h) } }
        holder?.surface?.release()
        holder = null
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }

    private class SurfaceRenderHolder(surfaceTexture: SurfaceTexture) : RenderHolder {
        /**
         * One Surface per texture, created with the holder and released in
         * onSurfaceTextureDestroyed.
         */
        val surface = Surface(surfaceTexture)

        override fun bindPlayer(player: VideoPlayer?) {
            // A null player is ignored.
            player?.setSurface(surface)
        }
    }
}
