/*
 * A launch ad overlay driven by one timer. showAd loads the image and posts finishRunnable; the
 * finish callback then fires either from the timer or from a tap on the hint. A tap on the image
 * stops the timer and fires the click callback instead. The listeners should be set before the
 * timer can run out, since a missing one is skipped.
 */
package com.zendador.max.homepage.ad.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zendador.max.homepage.databinding.HomeLauncherAdViewBinding
import unnamed.AnimationType

/**
 * The launch ad: the ad image with a skip hint. It ends by itself after the given time; tapping
 * the image reports a click, tapping the hint skips the ad.
 */
class LauncherAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = HomeLauncherAdViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var onAdClick: (() -> Unit)? = null

    private var onFinish: (() -> Unit)? = null

    /**
     * A single shared instance, so removeCallbacks can find and cancel the posted timer.
     */
    private val finishRunnable = Runnable { onFinish?.invoke() }

    init {
        binding.ivAd.setOnClickListener {
            // Stopping the timer first keeps the finish callback from also firing after the click.
            cancelTimer()
            onAdClick?.invoke()
        }
        binding.tvAdHint.setOnClickListener {
            // The timer is cancelled first so skipping ends the ad exactly once.
            cancelTimer()
            onFinish?.invoke()
        }
    }

    fun setOnAdClickListener(listener: () -> Unit) {
        onAdClick = listener
    }

    fun setOnFinishListener(listener: () -> Unit) {
        onFinish = listener
    }

    /**
     * Shows the image and ends the ad after [duration] ms (3 s when not given).
     */
    fun showAd(imageUri: String, duration: Long?) {
        binding.ivAd.loadResource(imageUri, 0, -1, AnimationType.CHANGE_NONE, false)
        // Clears any earlier timer, so calling showAd twice leaves just one finish pending.
        cancelTimer()
        // For example, a null duration ends the ad after 3000 ms, and 5000 ends it after 5 s.
        postDelayed(finishRunnable, duration ?: DEFAULT_DURATION)
    }

    fun cancelTimer() {
        removeCallbacks(finishRunnable)
    }

    companion object {
        private const val DEFAULT_DURATION = 3000L
    }
}
