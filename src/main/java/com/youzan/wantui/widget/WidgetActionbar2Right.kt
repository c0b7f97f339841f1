/*
 * Inflates a fixed actionbar layout into itself and fills its title and two right-hand icons from
 * XML attributes, all in the constructor. No references or state are kept afterwards.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.LayoutRes4
import unnamed.ResourceIds4
import unnamed.ResourceIds5

/**
 * 标题
 * 2个图标
 */
class WidgetActionbar2Right : ConstraintLayout {

  constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs,
      defStyleAttr) {
    // The inflate must come before the findViewById calls, since those views come from this
    // layout.
    inflate(context, LayoutRes4.wantui_widget_actionbar_2_right, this)
    val typedArray = context!!.obtainStyledAttributes(attrs, ResourceIds5.WidgetActionbar2Right)
    val titleView = findViewById<TextView>(ResourceIds4.actionbarTitle)
    titleView.text = typedArray.getText(ResourceIds5.WidgetActionbar2Right_actionbar2Title)

    val rightIconView = findViewById<AppCompatImageView>(ResourceIds4.actionbarRightIconOne)
    // If the icon attribute is missing, the resource id is 0.
    rightIconView.setImageResource(
        typedArray.getResourceId(ResourceIds5.WidgetActionbar2Right_actionbar2RightIconOne, 0))

    val rightIconTwoView = findViewById<AppCompatImageView>(ResourceIds4.actionbarRightIconTwo)
    rightIconTwoView.setImageResource(
        typedArray.getResourceId(ResourceIds5.WidgetActionbar2Right_actionbar2RightIconTwo, 0))

    // Recycled only after the last attribute read.
    typedArray.recycle()
  }
}
