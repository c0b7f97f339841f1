/*
 * Shows a small white popup that lists three online states, marks the one passed in with a check
 * icon, and reports the user's pick through onSelected. The constructor inflates the layout, looks
 * up the three rows and their check icons, and makes this object the click listener of every row.
 * onClick maps the tapped row to a MobileOnlineStatus, calls the callback and closes the popup.
 * The caller decides what to do with the new state, and the menu keeps no state of its own.
 */
package com.youzan.mobile.zanim.frontend.msglist.online

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R

class OnlineStatusMenu(val context: Activity,
                       val status: MobileOnlineStatus,
                       val onSelected: (MobileOnlineStatus) -> Unit) : PopupWindow(context), View.OnClickListener {

    private val onlineButton: View
    private val restButton: View
    private val holdButton: View

    private val onlineCheck: ImageView
    private val restCheck: ImageView
    private val holdCheck: ImageView

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Outside touches and focus let a tap outside the popup close it, and let the popup
        // receive key events such as back.
        isOutsideTouchable = true
        isFocusable = true

        setBackgroundDrawable(ColorDrawable(Color.WHITE))

        val contentView = LayoutInflater.from(context).inflate(R.layout.zanim_popup_window_online_status,
                null)

        setContentView(contentView)

        onlineButton = contentView.findViewById<View>(R.id.online)
        restButton = contentView.findViewById<View>(R.id.rest)
        holdButton = contentView.findViewById<View>(R.id.hold)
        onlineCheck = contentView.findViewById(R.id.online_check) as ImageView
        restCheck = contentView.findViewById(R.id.rest_check) as ImageView
        holdCheck = contentView.findViewById(R.id.hold_check) as ImageView


        onlineButton.setOnClickListener(this)
        restButton.setOnClickListener(this)
        holdButton.setOnClickListener(this)

        // The rest row stands for BUSY, so a BUSY status leaves only restCheck visible. Any other
        // status changes no icon and keeps the layout's own visibility.
        when (status) {
            MobileOnlineStatus.ONLINE -> {
                onlineCheck.visibility = View.VISIBLE
                restCheck.visibility = View.INVISIBLE
                holdCheck.visibility = View.INVISIBLE
            }
            MobileOnlineStatus.HOLD -> {
                onlineCheck.visibility = View.INVISIBLE
                restCheck.visibility = View.INVISIBLE
                holdCheck.visibility = View.VISIBLE
            }
            MobileOnlineStatus.BUSY -> {
                onlineCheck.visibility = View.INVISIBLE
                restCheck.visibility = View.VISIBLE
                holdCheck.visibility = View.INVISIBLE

            }
            else -> {
            }
        }

        animationStyle = android.R.style.Animation_Dialog

        // Window elevation only exists from API 21, so older devices show no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 30F
        }

    }

    @AutoTrackInstrumented
    override fun onClick(view: View) {
        AutoTrackHelper.trackViewOnClick(view)
        when (view) {
            onlineButton -> {
                onSelected(MobileOnlineStatus.ONLINE)
            }

            restButton -> {
                onSelected(MobileOnlineStatus.BUSY)
            }

            holdButton -> {
                onSelected(MobileOnlineStatus.HOLD)
            }
        }
        // Runs after every click, so one tap always closes the menu.
        dismiss()
    }
}
