/*
 * Supplies the square dark stepper's layout, add, minus, amount and decorator views and its
 * enabled and disabled colour resources to StepperAdapterView. Each view getter resolves its child
 * through getCachedView, which keeps an id-to-view map created on first use so that findViewById
 * runs only once for each id that is found.
 */
package com.youzan.wantui.widget.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.youzan.wantui.iconfont.YZIconFontView
import com.youzan.wantui.widget.StepperAdapterView

import java.util.HashMap

import unnamed.ColorResourceIds2
import unnamed.LayoutRes4
import unnamed.ResourceIds4

class YZWidgetStepperSquareDarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
        StepperAdapterView(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int = LayoutRes4.squareDarkLayout

    /**
     * The cast requires the layout to hold a YZIconFontView under this id, and a missing or
     * differently typed child makes it throw.
     */
    override fun getAddView(): TextView = getCachedView(ResourceIds4.addViewId) as YZIconFontView

    override val amountView: EditText get() = getCachedView(ResourceIds4.amountViewId) as AppCompatEditText

    override val decoratorView: TextView get() = getCachedView(ResourceIds4.decoratorViewId) as AppCompatTextView

    override fun getDisableColorRes(): Int = ColorResourceIds2.disableColor

    override fun getEnableColorRes(): Int = ColorResourceIds2.enableColor

    override fun getMinusView(): TextView = getCachedView(ResourceIds4.minusViewId) as YZIconFontView

    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    // Looks up a child view by id once and caches it.
    fun getCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        // A null result is stored but still counts as a miss, so an id absent from the layout is
        // searched again on every call.
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }
}
