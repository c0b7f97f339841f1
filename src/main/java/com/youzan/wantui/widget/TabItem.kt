/*
 * A view that draws nothing: it reads its tabItemText attribute once at inflation, defaulting to
 * empty text, and exposes it read-only through mText.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.ResourceIds5

internal class TabItem(context: Context, attrs: AttributeSet) : View(context,
    attrs) {

  private val text: CharSequence

  init {
    val to = context.obtainStyledAttributes(attrs, ResourceIds5.TabItem)
    text = to.getText(ResourceIds5.TabItem_tabItemText) ?: ""
    to.recycle()
  }

  internal val mText: CharSequence get() = text
}
