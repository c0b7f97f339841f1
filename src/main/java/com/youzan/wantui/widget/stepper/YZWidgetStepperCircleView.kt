/*
 * A concrete stepper on the circle layout. It maps the add, minus, amount and decorator views to
 * children of that layout by id, supplies its enabled and disabled colors, and turns on keyboard
 * entry. Each view is looked up again on every access rather than stored.
 */
package com.youzan.wantui.widget.stepper

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.youzan.wantui.iconfont.YZIconFontView
import com.youzan.wantui.widget.StepperAdapterView
import unnamed.ColorIds
import unnamed.LayoutIds
import unnamed.ViewIds

class YZWidgetStepperCircleView : StepperAdapterView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Runs after the base constructor has inflated the layout, so `amountView` exists and is
        // made clickable and focusable.
        setKeyboardEnabled(true)
    }

    override fun getAddView() = findViewById<YZIconFontView>(ViewIds.addId)

    override val amountView get() = findViewById<AppCompatEditText>(ViewIds.amountId)

    override val decoratorView get() = findViewById<AppCompatTextView>(ViewIds.decoratorId)

    override fun getDisableColorRes() = ColorIds.stepperDisabledColor

    override fun getEnableColorRes() = ColorIds.stepperEnabledColor

    override fun getLayoutId() = LayoutIds.stepper_circle_layout

    override fun getMinusView() = findViewById<YZIconFontView>(ViewIds.minusId)
}
