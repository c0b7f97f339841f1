/*
 * An actionbar with a title, a right-hand text and a back area. The constructor inflates the
 * layout, copies the title and right text from XML attributes, and makes the back area call
 * onBackPressed on the hosting Activity. The three lazy properties give callers access to the
 * title view and both click panels after construction.
 */
package com.youzan.wantui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.LayoutRes4
import unnamed.ResourceIds4
import unnamed.ResourceIds5

class WidgetActionbarTextRight : ConstraintLayout {
    /**
     * Resolved on first access, after the constructor's inflate. The !! throws if the id is
     * missing from the layout.
     */
    val titleView by lazy {
        findViewById<TextView>(ResourceIds4.actionbarTitle)!!
    }
    val backClickPanel by lazy {
        findViewById<LinearLayout>(ResourceIds4.actionbarBackClickLayer)!!
    }
    val rightClickPanel by lazy {
        findViewById<LinearLayout>(ResourceIds4.actionbarRightClickLayer)!!
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        View.inflate(context, LayoutRes4.wantui_widget_actionbar_text_right, this)
        val typedArray = context!!.obtainStyledAttributes(attrs, ResourceIds5.WidgetActionbarTextRight)
        val title = findViewById<TextView>(ResourceIds4.actionbarTitle)
        title.text = typedArray.getText(ResourceIds5.WidgetActionbarTextRight_actionbarTitle)

        findViewById<TextView>(ResourceIds4.actionbarRightText).text =
                typedArray.getText(ResourceIds5.WidgetActionbarTextRight_actionbarRightText)
        findViewById<LinearLayout>(ResourceIds4.actionbarBackClickLayer)
                .setOnClickListener {
                    // If the context is not an Activity, such as a theme wrapper, the click does
                    // nothing.
                    val activity: Activity? = context as? Activity
                    activity?.apply {
                        onBackPressed()
                    }
                }

        // Released once both text attributes have been read.
        typedArray.recycle()
    }
}
