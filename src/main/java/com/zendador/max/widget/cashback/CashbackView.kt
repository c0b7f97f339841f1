/*
 * Renders a cashback banner from a CashbackInfo and reports taps on it. bind stores the info and
 * callback, loads the images, then picks colours, icon size, margins and title text from its
 * status argument. activityStatus only matters when that status is neither ended nor broken. The
 * close image, logo and subtitle share one click handler, which passes the stored targetKey to the
 * callback; taps before any bind do nothing because no callback is set yet.
 */
package com.zendador.max.widget.cashback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendador.max.widget.utils.span.SpanUtils
import com.zendador.mobile.max.widget.databinding.WidgetCashbackViewBinding
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.ColorRes
import unnamed.DensityUtils
import unnamed.ImageLoader2
import unnamed.ThirdResIds

class CashbackView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Replaced on every bind, so only the latest callback fires.
     */
    private var targetKeyCallback: ((targetKey: String?) -> Unit)? = null

    private var cashbackInfo: CashbackInfo? = null

    /**
     * Inflated into this view during construction, so the child views exist before the init block
     * registers listeners.
     */
    private val binding: WidgetCashbackViewBinding =
        WidgetCashbackViewBinding.inflateWithParent(LayoutInflater.from(context), this, true)

    /**
     * Resolved once when the view is built and reused by every bind.
     */
    private var defaultColor = DensityUtils.getColor(ColorRes.defaultColorRes)
    private var breakColor = DensityUtils.getColor(ColorRes.breakColorRes)

    init {
        binding.closeImage.setOnClickListener(this)
        binding.logoImage.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
    }

    fun bind(info: CashbackInfo, callback: ((targetKey: String?) -> Unit)?, status: Int) {
        targetKeyCallback = callback
        cashbackInfo = info

        // A null or empty background skips loading, leaving whatever an earlier bind put in the
        // banner image.
        if (!info.background.isNullOrEmpty()) {
            ImageLoader2.loadResource(binding.bannerImage, info.background)
        }

        ImageLoader2.loadResource(binding.closeImage, info.icon)
        ImageLoader2.loadResource(binding.logoImage, info.detailIcon)

        binding.subtitleText.text = info.statusText
        // Example: status 2 gives the break text colour whatever activityStatus is; status 1 gives
        // the active colour only if activityStatus is also 1, otherwise the inactive colour.
        val subtitleTextColor =
            when (status) {
                CashbackInfo.STATUS_END -> DensityUtils.getColor(ColorRes.activeColorRes)
                CashbackInfo.STATUS_BREAK -> DensityUtils.getColor(ColorRes.breakTextColorRes)
                else -> {
                    if (info.activityStatus == CashbackInfo.STATUS_EFFECTIVE) {
                        DensityUtils.getColor(ColorRes.activeColorRes)
                    } else {
                        DensityUtils.getColor(ColorRes.inactiveColorRes)
                    }
                }
            }
        binding.subtitleText.setTextColor(subtitleTextColor)

        // Defaults are a 48dp icon, an 8dp content margin and a 52dp progress margin; a broken
        // status shrinks the icon to 38dp and moves the margins to 12dp and 50dp.
        var iconSize = DensityUtils.dp2px(48)
        var contentStartMargin = DensityUtils.dp2px(8)
        var progressStartMargin = DensityUtils.dp2px(52)
        if (status == CashbackInfo.STATUS_BREAK) {
            iconSize = DensityUtils.dp2px(38)
            contentStartMargin = DensityUtils.dp2px(12)
            progressStartMargin = DensityUtils.dp2px(50)
        }
        // The cast requires the parent to supply MarginLayoutParams; assigning the params back
        // makes the view request a new layout with the new size.
        binding.contentLayout.layoutParams.apply {
            width = iconSize
            height = iconSize
            (this as ViewGroup.MarginLayoutParams).marginStart = contentStartMargin
        }.run {
            binding.contentLayout.layoutParams = this
        }
        binding.progressView.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).marginStart = progressStartMargin
        }.run {
            binding.progressView.layoutParams = this
        }

        ImageLoader2.loadResource(binding.iconImage, info.countBackgroundUrl)

        // An ended status shows fixed strings in the default colour. Any other status builds the
        // title from the receipt count plus a suffix string.
        if (status == CashbackInfo.STATUS_END) {
            binding.amountText.text = DensityUtils.getString(ThirdResIds.thirdResId5)
            binding.amountText.setTextColor(defaultColor)
            binding.titleText.text = DensityUtils.getString(ThirdResIds.thirdResId4)
            binding.titleText.setTextColor(defaultColor)
        } else {
            val valueColor = if (status == CashbackInfo.STATUS_BREAK) breakColor else defaultColor
            binding.amountText.text = DensityUtils.getString(ThirdResIds.thirdResId2)
            binding.amountText.setTextColor(valueColor)
            // The count uses the count colour, size 11 and bold, while the suffix uses the same
            // colour as amountText.
            SpanUtils.with(binding.titleText)
                .append(info.confirmReceiptCount.toString())
                .setForegroundColor(DensityUtils.getColor(ColorRes.countColorRes))
                .setFontSize(11, true)
                .setBold()
                .append(DensityUtils.getString(ThirdResIds.thirdResId3))
                .setForegroundColor(valueColor)
                .create()
        }

        // The first argument is true when ended or when any receipt is confirmed; for example,
        // status 1 with a count of 0 passes false.
        binding.progressView.setData(
            status == CashbackInfo.STATUS_END || info.confirmReceiptCount != 0,
            info.items,
            status,
        )
    }

    /**
     * Records the tap for analytics before forwarding it, and sends the same targetKey whichever
     * of the three views was tapped.
     */
    @AutoTrackInstrumented
    override fun onClick(view: View?) {
        AutoTrackHelper.trackViewOnClick(view)
        targetKeyCallback?.invoke(cashbackInfo?.targetKey)
    }
}
