/*
 * Shows the empty state for a quick reply list, with a create button that opens
 * CreateReplyActivity. onViewCreated reads the "type" argument, hides the button for non-personal
 * types when the permission check fails, and wires the click to goToCreateQuickReply, which turns
 * that same type into the "is_team_extra" flag.
 */
package com.youzan.mobile.zanim.frontend.quickreply.replymanage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.groupmanage.GroupManageService
import com.youzan.mobile.zanim.frontend.quickreply.CreateReplyActivity
import com.youzan.mobile.zanim.impermission.IMPermissionManager

class QuickReplyEmptyFragment : Fragment() {
    /**
     * Set from the "type" argument in onViewCreated and read later by goToCreateQuickReply when
     * the button is clicked.
     */
    private var type: Int = 0

    private fun goToCreateQuickReply() {
        Intent(activity, CreateReplyActivity::class.java).apply {
            // Any type other than PERSONAL is sent as true, so TEAM and any unexpected value are
            // treated alike.
            putExtra("is_team_extra", this@QuickReplyEmptyFragment.type != GroupManageService.PERSONAL)
        }.also { activity!!.startActivity(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.zanim_fragment_quick_reply_empty, container, false)

    @AutoTrackInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle falls back to PERSONAL, but a bundle without the "type" key
        // yields getInt's default of 0 instead.
        type = arguments?.getInt("type") ?: GroupManageService.PERSONAL

        view.findViewById<TextView>(R.id.create).apply {
            // 判断个人还是团队
            if (!IMPermissionManager.permissionEnable("109106101103102") && type != GroupManageService.PERSONAL) {
                visibility = View.GONE
            }
            setOnClickListener {
                // The click is reported to analytics before navigating.
                AutoTrackHelper.trackViewOnClick(it)
                goToCreateQuickReply()
            }
        }
    }
}
