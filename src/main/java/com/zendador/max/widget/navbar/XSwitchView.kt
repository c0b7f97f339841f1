/*
 * A two-option switch that puts two text labels over a sliding cursor view, which is sized to half
 * the inner width once layout is known. A click on a label calls animateToSide, which records the
 * new side, builds color animators for both labels and starts a ValueAnimator that moves the
 * cursor's translationX between 0 and the cursor width. The SwitchAnimatorListener on that slide
 * starts the color fades and clears the stroke on the label being left. When the slide ends, it
 * strokes the new label and reports the choice through OnCheckListener.
 */
package com.zendador.max.widget.navbar

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendador.max.widget.databinding.IgXSwitchViewBinding
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.ColorIds
import unnamed.ResUtils

class XSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {
    /**
     * This is read when a slide ends, not when the label is clicked, so a listener set during a
     * slide still receives that slide's result.
     */
    private var checkListener: OnCheckListener? = null
    /**
     * This gates the stroke in updateTextStroke: while it is false, every label is drawn with a
     * zero stroke width.
     */
    private var selectBold = false
    interface OnCheckListener {
        fun onSelected(side: SelectSide, view: View)
    }

    private lateinit var binding: IgXSwitchViewBinding;
    /**
     * Both cursor sizes stay 0 until the first layout callback, so a click before then slides the
     * cursor from 0 to 0.
     */
    private var cursorHeight = 0f
    private var cursorWidth = 0f
    private var slideAnimator: ValueAnimator? = null
    /**
     * These hold the color animator for the label gaining selection (left slot) and the one losing
     * it (right slot), whichever side is chosen. animateToSide replaces both on each switch, and
     * SwitchAnimatorListener starts or cancels them.
     */
    private var leftTextAnimator: ObjectAnimator? = null
    private var rightTextAnimator: ObjectAnimator? = null
    private val animDuration: Long = 300L

    /**
     * 当前选中的一侧
     */
    private var selectedSide = SelectSide.SELECT_LEFT
    /**
     * Both colors are resolved once at construction. setTextColors replaces them, but only
     * animators built afterwards use the new values, and the labels' current colors stay as they
     * are.
     */
    @ColorInt private var selectedColor = ResUtils.getColor(ColorIds.switchSelectedText)
    @ColorInt private var unselectedColor = ResUtils.getColor(ColorIds.switchUnselectedText)

    init {
        binding = IgXSwitchViewBinding.inflate(LayoutInflater.from(context), this, true)
        // 设置点击监听
        binding.subtitleView.setOnClickListener(this)
        binding.detailView.setOnClickListener(this)
        // FILL_AND_STROKE lets a nonzero strokeWidth, set later in updateTextStroke, thicken the
        // glyphs; with strokeWidth 0 the text draws normally.
        binding.subtitleView.apply {
            paint.style = Paint.Style.FILL_AND_STROKE
        }
        binding.detailView.apply {
            paint.style = Paint.Style.FILL_AND_STROKE
        }
        initCursorLayout()
    }

    /**
     * 布局
     */
    private fun initCursorLayout() {
        // Measured size is 0 during init, so the cursor is sized in a layout callback. For
        // example, measuredWidth 400 with 16 padding on each side gives cursorWidth (400-32)/2 =
        // 184.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                cursorWidth = ((measuredWidth - paddingLeft - paddingRight)/2).toFloat()
                cursorHeight = (measuredHeight - paddingTop - paddingBottom).toFloat()
                // These plain ConstraintLayout params replace whatever params titleView had,
                // including any constraints from the layout file.
                val layoutParams = LayoutParams(cursorWidth.toInt(), cursorHeight.toInt())
                binding.titleView.layoutParams = layoutParams
                // The listener stays registered until a pass yields a positive width or height, so
                // zero-size passes are retried; after it is removed, later size changes do not
                // resize the cursor.
                if (cursorWidth > 0 || cursorHeight > 0) {
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

    }

    /**
     * 根据选择侧启动动画
     */
    private fun animateToSide(side: SelectSide) {
        // A click on the already selected label triggers no animation and no listener call.
        if (selectedSide == side) return
        selectedSide = side
        // The cancel runs before the color animators are replaced, so the cancelled slide's
        // listener stops that slide's fades, not the new ones.
        slideAnimator?.cancel()
        var startX = 0f
        var endX = 0f
        // 左右文字动画颜色渐进
        when (side) {
            SelectSide.SELECT_LEFT -> {
                // Going left slides from x = cursorWidth back to 0, and going right slides from 0
                // to cursorWidth. With cursorWidth 184, a right switch moves translationX from 0
                // to 184 over 300 ms.
                startX = cursorWidth
                endX = 0f
                // 文本颜色渐变
                leftTextAnimator = ObjectAnimator.ofArgb(
                    binding.subtitleView,
                    "textColor",
                    unselectedColor,
                    selectedColor
                )
                    .setDuration(animDuration)
                rightTextAnimator =
                    ObjectAnimator.ofArgb(
                        binding.detailView,
                        "textColor",
                        selectedColor,
                        unselectedColor
                    )
                        .setDuration(animDuration)

            }

            SelectSide.SELECT_RIGHT -> {
                startX = 0f
                endX = cursorWidth
                leftTextAnimator =
                    ObjectAnimator.ofArgb(
                        binding.detailView,
                        "textColor",
                        unselectedColor,
                        selectedColor
                    )
                        .setDuration(animDuration)
                rightTextAnimator = ObjectAnimator.ofArgb(
                    binding.subtitleView,
                    "textColor",
                    selectedColor,
                    unselectedColor
                )
                    .setDuration(animDuration)
            }
        }
        // 初始化
        slideAnimator = ValueAnimator.ofFloat(startX, endX).apply {
            duration = animDuration
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                updateCursorTranslation(anim)
            }
            // The listener is bound to the side chosen in this call, so its callbacks update that
            // side's labels.
            addListener(SwitchAnimatorListener(side,this@XSwitchView))
            start()
        }
    }
    /**
     * 更新滑块位置
     */
    private fun updateCursorTranslation(animation: ValueAnimator) {
        // animatedValue is a Float because the animator was built with ofFloat.
        val value = animation.animatedValue as Float
        binding.titleView.translationX = value
    }

    /**
     * 文字描边
     */
    private fun updateTextStroke(view: TextView,isBold:Boolean){
        // The stroke is 1.5 only when isBold and selectBold are both true, and 0 otherwise. A
        // paint change does not redraw by itself, hence the invalidate.
        if (isBold) {
            if (selectBold) {
                view.paint.strokeWidth = 1.5f
            }else{
                view.paint.strokeWidth = 0f
            }
        }else{
            view.paint.strokeWidth = 0f
        }
        view.invalidate()
    }
    /**
     * 点击事件
     */
    @AutoTrackInstrumented
    override fun onClick(v: View) {
        // The click is tracked before handling, so ignored clicks on the selected label are
        // tracked too.
        AutoTrackHelper.trackViewOnClick(v)
        when (v) {
            binding.subtitleView -> animateToSide(SelectSide.SELECT_LEFT)
            binding.detailView -> animateToSide(SelectSide.SELECT_RIGHT)
        }
    }

    fun setLabels(left: CharSequence?, right: CharSequence?) {
        binding.subtitleView.text = left
        binding.detailView.text = right
    }
    fun setTextSize(fontSize:Float,fontUnit:Int=TypedValue.COMPLEX_UNIT_DIP){
        binding.subtitleView.setTextSize(fontUnit,fontSize)
        binding.detailView.setTextSize(fontUnit,fontSize)
    }
    fun setTextColors(@ColorInt selectedColor: Int, @ColorInt unselectedColor: Int) {
        this.selectedColor = selectedColor
        this.unselectedColor = unselectedColor
    }

    fun setCursorView(drawable: Drawable?){
        binding.titleView.background = drawable
    }
    fun setCursorView(@ColorInt color: Int){
        binding.titleView.setBackgroundColor(color)
    }

    fun setOnCheckListener(checkListener: OnCheckListener?) {
        this.checkListener = checkListener
    }

    fun setSelectBold(selectBold: Boolean) {
        this.selectBold = selectBold
        updateTextStroke(binding.subtitleView,true)
    }
    enum class SelectSide {
        SELECT_LEFT,
        SELECT_RIGHT
    }

    class SwitchAnimatorListener(val side: XSwitchView.SelectSide, val view: XSwitchView) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // The color fades start together with the slide and share its 300 ms duration.
            view.leftTextAnimator?.start()
            view.rightTextAnimator?.start()
            when (side) {
                XSwitchView.SelectSide.SELECT_LEFT ->{
                    view.updateTextStroke(view.binding.detailView, false)
                }

                XSwitchView.SelectSide.SELECT_RIGHT -> {
                    view.updateTextStroke(view.binding.subtitleView, false)
                }
            }
        }

        /**
         * The stroke and the notification happen only here, so the new label turns bold and the
         * OnCheckListener is told once the slide finishes.
         */
        override fun onAnimationEnd(animation: Animator) {
            when (side) {
                XSwitchView.SelectSide.SELECT_LEFT -> {
                    view.updateTextStroke(view.binding.subtitleView, true)
                    view.checkListener?.onSelected(side,view.binding.subtitleView)
                }

                XSwitchView.SelectSide.SELECT_RIGHT -> {
                    view.updateTextStroke(view.binding.detailView, true)
                    view.checkListener?.onSelected(side,view.binding.detailView)
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            view.leftTextAnimator?.cancel()
            view.rightTextAnimator?.cancel()
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

}
