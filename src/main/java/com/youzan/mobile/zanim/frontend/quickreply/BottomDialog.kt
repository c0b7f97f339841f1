/*
 * A dialog that drops the title bar in every constructor and, once created, stretches its window
 * to fill the screen with a transparent background, so everything visible comes from the content
 * view it is given.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog

import com.youzan.mobile.zanim.R

class BottomDialog : AppCompatDialog {

  /**
   * Only this constructor applies the ZanIM_BottomDialog style; the others use the caller's theme
   * or the default.
   */
  constructor(context: Context?) : super(context, R.style.ZanIM_BottomDialog) {
    // Window features must be requested before content is set, hence the request in each
    // constructor.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
  }

  constructor(context: Context?,
              cancelable: Boolean,
              cancelListener: DialogInterface.OnCancelListener?)
      : super(context, cancelable, cancelListener) {
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
  }

  constructor(context: Context?, themeResId: Int) : super(context, themeResId) {
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window?.let { win ->
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      }
      win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      val drawable = ColorDrawable(Color.TRANSPARENT)
      win.setBackgroundDrawable(drawable)
    }
  }
}
