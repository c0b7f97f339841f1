/*
 * An avatar image view with 4dp rounded corners that defaults to a 40dp square: the init block
 * sets the rounding once, and onMeasure lets the parent's constraints override or cap that default
 * size.
 */
package com.youzan.mobile.zanim.frontend.conversation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.youzan.mobile.zanim.frontend.view.round.RoundedImageView
import kotlin.math.min

class IMAvatarItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedImageView(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun dp2px(dp: Float): Float {
        // Adds 0.5 so that truncating the result rounds it: 40dp at density 2 gives 80.5, which
        // callers read as 80 px.
        return dp * context.resources.displayMetrics.density + 0.5f
    }

    private fun initView() {
        cornerRadius = dp2px(4f)
        isOval = false
        mutateBackground(true)
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)
        val result = dp2px(40f).toInt()
        return when (specMode) {
            View.MeasureSpec.EXACTLY -> specSize
            // AT_MOST caps the default, so a 60px limit with an 80px default yields 60;
            // UNSPECIFIED falls back to the default.
            View.MeasureSpec.AT_MOST -> min(result, specSize)
            else -> result
        }
    }

    private fun measureWidth(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)
        val result = dp2px(40f).toInt()
        return when (specMode) {
            View.MeasureSpec.EXACTLY -> specSize
            View.MeasureSpec.AT_MOST -> min(result, specSize)
            else -> result
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call runs first so the rounded image view measures itself, and its result is
        // then replaced by the computed size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    private fun sp2px(spValue: Float): Float {
        return spValue * context.resources.displayMetrics.scaledDensity
    }
}
