/*
 * Builds a popup menu with one row for each SettingMenuOption, stacked in a vertical LinearLayout.
 * The init block sets the window to wrap content, close on outside touches and take focus. For
 * each option it inflates a row, sets its icon and title and adds it to the layout. Tapping a row
 * dismisses the popup and then runs that option's action. The content is measured at the end of
 * init so that getPopWidth has a width before the popup is shown.
 */
package com.youzan.mobile.zanim.frontend.msglist.setting

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.getResourceId

class SettingMenu(private val fragment: Fragment, private val options: List<SettingMenuOption>) :
    PopupWindow(fragment.activity) {

    fun getPopWidth(): Int {
        // This returns a non-zero width only because init measures the content; this lets callers
        // position the popup before it is shown.
        return contentView.measuredWidth
    }

    init {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        //设置点击弹窗外部时可消失
        isOutsideTouchable = true
        isFocusable = true
        val transparentDrawable = ColorDrawable(Color.WHITE)
        setBackgroundDrawable(transparentDrawable)
        val menuContainer = LinearLayout(fragment.context)
        contentView = menuContainer
        (contentView as LinearLayout).orientation = LinearLayout.VERTICAL
        (options).forEach { option ->
            val optionView =
                LayoutInflater.from(fragment.activity)
                    .inflate(R.layout.zanim_item_popup_window_setting_menu, null, false)
            val icon = optionView.findViewById<ImageView>(R.id.icon)
            val title = optionView.findViewById<TextView>(R.id.title)
            val rootView = optionView.findViewById<LinearLayout>(R.id.root)
            // A themeValue of -1 means the plain icon resource is used; any other value is
            // resolved through getResourceId.
            if (option.themeValue != -1) {
                icon.setImageResource(fragment.activity.getResourceId(option.themeValue))
            } else {
                icon.setImageResource(option.icon)
            }
            title.text = option.title
            rootView.setOnClickListener {
                AutoTrackHelper.trackViewOnClick(it)
                // The popup is dismissed before the option's action runs, using the clicked row's
                // context.
                dismiss()
                option.doWhat(it.context)
            }
            (contentView as LinearLayout).addView(optionView)
        }
        // 设置动画
        animationStyle = android.R.style.Animation_Dialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 30f
        }
        // Both specs are 0, which is UNSPECIFIED, so the layout takes its natural wrap size.
        contentView.measure(0, 0)
    }
}
