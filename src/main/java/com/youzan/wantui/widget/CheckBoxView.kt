/*
 * A checkbox whose left icon comes from one of three modes (rounded box, radio circle, radio
 * check) and can be styled by a separate theme style. The constructor reads the mode and the
 * optional style from XML. Each change of mode or style rebuilds the icon through updateDrawable,
 * which loads the selector through a themed context. A listener set in the constructor reports
 * clicks to the analytics tracker.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.R

class CheckBoxView: AppCompatCheckBox {


    constructor(context: Context, attrs: AttributeSet?) : this (context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val typed = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxView)

        // The mode is read from attr_checkbox_mode by flag value. A missing attribute, or any
        // value other than 1 or 2, gives CheckBox.
        val mode = typed.getInt(
            R.styleable.CheckBoxView_attr_checkbox_mode,
            CheckBoxMode.CheckBox.flag
        ).let {
            when (it) {
                CheckBoxMode.RadioCircle.flag -> {
                    CheckBoxMode.RadioCircle
                }
                CheckBoxMode.RadioCheck.flag -> {
                    CheckBoxMode.RadioCheck
                }
                else -> CheckBoxMode.CheckBox
            }
        }

        currentMode = mode

        // -1 marks a missing theme_style. This local shadows the field, which only setThemeStyle
        // assigns.
        var themeStyleRes = typed.getResourceId(R.styleable.CheckBoxView_theme_style, -1)
        themeStyleRes.apply {
            if (themeStyleRes != -1 ) {
                setThemeStyle(themeStyleRes)
            }
        }

        // A later call to setOnClickListener replaces this tracking listener.
        setOnClickListener(ClickTrackListener)
        typed.recycle()
        updateDrawable()
    }



    private var themeStyleRes: Int? = null

    private var currentMode: CheckBoxMode = CheckBoxMode.CheckBox


    /**
     * Setting the mode rebuilds the icon at once.
     */
    var checkBoxMode: CheckBoxMode
        get() = currentMode
        set(value) {
            currentMode = value
            updateDrawable()
        }

    /**
     * The constructor compares flag with the attr_checkbox_mode value to choose the mode.
     */
    enum class CheckBoxMode(var flag: Int = 0) {
        CheckBox(0),
        RadioCircle(1),
        RadioCheck(2)
    }

    private fun getDrawableDiam() : Int {
        return this.resources.getDimensionPixelSize(R.dimen.line_width)
    }


    /**
     * No gap is left between icon and text when the text is empty. The value is read only when
     * updateDrawable runs.
     */
    private fun getDrawableRightPadding() : Int {
        return when (text.isNullOrEmpty()) {
            true -> 0
            else -> this.resources.getDimensionPixelSize(R.dimen.line_height_larger)
        }
    }

    private fun getThemeStyleContext(): Context {
        // Wrapping the view's context applies the style only to drawables loaded through the
        // wrapper.
        return if (themeStyleRes != null) ContextThemeWrapper(context, themeStyleRes!!) else context
    }

    /**
     * 按当前模式设置左侧的选择图标
     */
    fun updateDrawable() {

        val pad = getDrawableRightPadding()
        val diam = getDrawableDiam()

        val drawable  =
            when(checkBoxMode) {
                CheckBoxMode.RadioCircle -> {
                    AppCompatResources.getDrawable(getThemeStyleContext(), R.drawable.selector_check_radio_circle)
                }
                CheckBoxMode.RadioCheck -> {
                    AppCompatResources.getDrawable(getThemeStyleContext(), R.drawable.selector_check_check)
                }
                CheckBoxMode.CheckBox ->{
                    AppCompatResources.getDrawable(getThemeStyleContext(), R.drawable.selector_check_rect_round)
                }
                else -> {
                    AppCompatResources.getDrawable(getThemeStyleContext(), R.drawable.selector_check_rect_round)
                }
            }

        // The right inset adds pad as a gap before the text. setCompoundDrawables uses the bounds
        // it is given, so they are set explicitly. With diam 40 and pad 16, the bounds are 56 by
        // 40 and the icon itself is drawn 40 wide.
        val insetDrawable = InsetDrawable(drawable!!, 0, 0,pad, 0)
        insetDrawable.setBounds(0, 0, diam + pad, diam)
        setCompoundDrawables(insetDrawable, null, null, null)
    }

    fun setThemeStyle(styleRes: Int) {
        themeStyleRes = styleRes

        // The style reaches this view's drawables through getThemeStyleContext(), leaving the
        // shared context theme to the other views using it.
        updateDrawable()
    }

    /**
     * One shared object serves every CheckBoxView because it holds no state.
     */
    private object ClickTrackListener : View.OnClickListener {
        @AutoTrackInstrumented
        override fun onClick(v: View?) {
            AutoTrackHelper.trackViewOnClick(v)
        }
    }



}
