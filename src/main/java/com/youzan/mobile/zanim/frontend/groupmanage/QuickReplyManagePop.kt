/*
 * Shows a popup menu of quick reply actions: add a team reply, add a personal reply, set up groups
 * and change automatic search settings. The team row is shown only when the caller passes
 * hasSettingPermission. The content is measured while the popup is built, so getPopWidth works
 * before showAtLocation. Every tap is logged, opens the matching activity and then closes the
 * popup.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.quickreply.AutoSearchSettingsActivity
import com.youzan.mobile.zanim.frontend.quickreply.CreateReplyActivity

internal class QuickReplyManagePop(val context: Context, val hasSettingPermission: Boolean) : PopupWindow(context), View.OnClickListener {

    init {
        initView()
        // Together with the background set below, these let taps outside the popup close it and
        // let the popup take focus, for example for the back key.
        isOutsideTouchable = true
        isFocusable = true
        // Context.getDrawable(int) exists only from API 21, so older devices load the drawable
        // through Resources.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setBackgroundDrawable(context.getDrawable(R.drawable.zanim_pop_window_bg))
        else
            setBackgroundDrawable(context.resources.getDrawable(R.drawable.zanim_pop_window_bg))
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.zanim_popup_window_quick_reply_manage, null, false)
        val addTeam = view.findViewById<LinearLayout>(R.id.add_team)
        val addTeamReply = view.findViewById<TextView>(R.id.add_team_quick_reply)
        val addPersonalReply = view.findViewById<TextView>(R.id.add_personal_quick_reply)
        val addGroup = view.findViewById<TextView>(R.id.add_group)
        val autoSearch = view.findViewById<TextView>(R.id.auto_search_setting)
        // Without permission the whole team row is gone, so its click listener can never fire.
        addTeam.visibility = if (hasSettingPermission) View.VISIBLE else View.GONE
        addTeamReply.setOnClickListener(this)
        addPersonalReply.setOnClickListener(this)
        addGroup.setOnClickListener(this)
        autoSearch.setOnClickListener(this)

        contentView = view
        animationStyle = android.R.style.Animation_Dialog
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 30f
        }
        // Measuring with unspecified size specs fills measuredWidth before the popup is shown. The
        // caller needs this width to place the popup.
        contentView.measure(0, 0)
    }

    fun getPopWidth(): Int {
        return contentView.measuredWidth
    }

    private fun goToAddTeamReply() {
        val intent = Intent(context, CreateReplyActivity::class.java)
        // true marks the new reply as a team reply, while the personal path passes false.
        intent.putExtra("is_team_extra", true)
        context.startActivity(intent)
    }

    private fun goToAddGroup() {
        val intent = Intent(context, QuickReplyGroupSettingsActivity::class.java)
        intent.putExtra("is_team_extra", false)
        context.startActivity(intent)
    }

    private fun goToAddPersonalReply() {
        val intent = Intent(context, CreateReplyActivity::class.java)
        intent.putExtra("is_team_extra", false)
        context.startActivity(intent)
    }

    private fun goToAutoSearchSetting() {
        val intent = Intent(context, AutoSearchSettingsActivity::class.java)
        context.startActivity(intent)
    }

    override fun onClick(view: View?) {
        AutoTrackHelper.trackViewOnClick(view)
        // An id that matches no branch does nothing here, but the popup is still dismissed below.
        when (view?.id) {
            R.id.add_team_quick_reply -> goToAddTeamReply()
            R.id.add_personal_quick_reply -> goToAddPersonalReply()
            R.id.add_group -> goToAddGroup()
            R.id.auto_search_setting -> goToAutoSearchSetting()
        }
        dismiss()
    }
}
