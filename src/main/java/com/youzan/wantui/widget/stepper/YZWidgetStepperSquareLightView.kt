/*
 * Supplies the square light stepper's layout, child views and colour resources to
 * StepperAdapterView, and adds a background drawable and a pixel cap for auto-sized text. Child
 * views come from getCachedView, whose map is created on first use and reused afterwards, so each
 * found id costs one findViewById.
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
import unnamed.DrawableIds
import unnamed.LayoutRes4
import unnamed.ResourceIdTable
import unnamed.ResourceIds4

class YZWidgetStepperSquareLightView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
        StepperAdapterView(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int = LayoutRes4.squareLightLayout

    override fun onInitViews() {
        // The base initialisation runs first, so the background below is set after it has
        // finished.
        super.onInitViews()

        setBackgroundResource(DrawableIds.squareLightBackground)
    }

    override fun getAddView(): TextView = getCachedView(ResourceIds4.addViewId) as YZIconFontView

    override val amountView: EditText get() = getCachedView(ResourceIds4.amountViewId) as AppCompatEditText

    /**
     * getDimensionPixelSize already returns a pixel Int rounded from the dimension, so the toInt
     * call leaves the value unchanged.
     */
    override val autoSizeMaxTextsizeTypePX: Int get() =
            resources.getDimensionPixelSize(ResourceIdTable.resourceIdExtra).toInt()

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
        // A null lookup is stored yet still treated as a miss, so absent ids are searched again
        // each time.
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }
}
