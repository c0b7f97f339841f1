/*
 * Same-named subclass of input.ZanEditText in this package, forwarding its two constructors
 * unchanged.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet

class ZanEditText : com.youzan.wantui.widget.input.ZanEditText {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
