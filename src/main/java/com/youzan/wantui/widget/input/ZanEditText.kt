/*
 * Wraps an inflated text field and a right-hand slot (the flRight FrameLayout) in one
 * RelativeLayout, looking its children up by id on every access, so nothing works before
 * inflation. The constructor inflates first, then applies the text, hint and clear-icon
 * attributes. Each way of filling the slot empties it and restores the saved input type first, so
 * these methods leave one view there at a time. Click listeners go on the slot container, and a
 * false editTextFocusable makes the layout swallow touches before its children see them.
 */
package com.youzan.wantui.widget.input

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StyleableIds
import unnamed.ViewIds

open class ZanEditText : RelativeLayout {


    /**
     * Built once on first use and then handed to every addView call that takes the default,
     * placing the view at the top of the slot at wrap-content size.
     */
    private val defaultRightViewParams: FrameLayout.LayoutParams by lazy(RightViewParamsFactory())

    val editText: AppCompatEditText
        get() = findViewById(ViewIds.editText)

    /**
     * 保持进入页面输入状态
     */
    var currentInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE

    /**
     * 是否可聚焦
     */
    var editTextFocusable = true

    private class RightViewParamsFactory : () -> FrameLayout.LayoutParams {
        override fun invoke(): FrameLayout.LayoutParams {
            return FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    gravity = Gravity.TOP
                }
        }
    }

    /**
     * Reports the click to AutoTrackHelper before calling the lambda, which receives this listener
     * object and the clicked view.
     */
    private class RightViewClickListener(private val listener: (View.OnClickListener, View) -> Unit) : View.OnClickListener {
        @AutoTrackInstrumented
        override fun onClick(v: View?) {
            AutoTrackHelper.trackViewOnClick(v)
            listener(this, v!!)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * initView must run before applyAttributes, since applyAttributes reaches the text field
     * through findViewById and the field only exists after inflation.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        // Only text, hint and the clear-icon flag are read; with wm_display_clear absent or false
        // the slot stays as inflated.
        context.obtainStyledAttributes(attrs, StyleableIds.ZanEditText)?.let {
            val text = it.getString(StyleableIds.ZanEditText_android_text)
            editText.setText(text)
            val hint = it.getString(StyleableIds.ZanEditText_android_hint)
            editText.hint = hint
            val isShowClear = it.getBoolean(StyleableIds.ZanEditText_wm_display_clear, false)
            if (isShowClear) {
                showClearIcon()
            }
            it.recycle()
        }
    }

    fun initView() {
        LayoutInflater.from(context).inflate(LayoutIds.layout_widget_zan_input, this)
        // Replaces the declared default with the input type the inflated layout gave the field;
        // clearRightView writes this value back each time the slot is emptied.
        currentInputType = editText.inputType

    }

    /**
     * 移除rightview
     */
    fun clearRightView() {
        editText.inputType = currentInputType
        findViewById<FrameLayout>(ViewIds.flRight).removeAllViews()
    }

    /**
     * 显示清除icon
     */
    fun showClearIcon() {
        clearRightView()
        val iv = ImageView(context)
        iv.setImageResource(DrawableIds.wm_widget_input_clear)
        findViewById<FrameLayout>(ViewIds.flRight).addView(iv, defaultRightViewParams)
    }

    /**
     * 设置右侧view
     */
    fun addRightView(view: View?, layoutParams: FrameLayout.LayoutParams) {
        if (view == null) {
            return
        }
        clearRightView()
        findViewById<FrameLayout>(ViewIds.flRight).addView(view, layoutParams)
    }

    /**
     * 拦截点击事件，阻止软件盘弹出
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true takes the whole gesture away from the children, so the text field never
        // gets the tap that would focus it and raise the keyboard.
        return if (editTextFocusable) super.onInterceptTouchEvent(ev) else true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<AppCompatEditText>(ViewIds.editText).isEnabled = enabled
    }

    /**
     * 设置右侧view
     */
    fun setRightView(view: View?) {
        addRightView(view, defaultRightViewParams)
    }

    /**
     * 右边view点击事件
     */
    fun setRightViewClickListener(listener: (View.OnClickListener, View) -> Unit) {
        // The listener sits on the slot container, so it fires for taps anywhere in the slot, and
        // each call replaces the previous listener.
        findViewById<FrameLayout>(ViewIds.flRight).setOnClickListener(RightViewClickListener(listener))
    }

    fun setRightViewClickListener(listener: View.OnClickListener) {
        findViewById<FrameLayout>(ViewIds.flRight).setOnClickListener(listener)
    }


}
