/*
 * Shows a banner that stays hidden unless NoticeCheckService reports outstanding notice problems,
 * and its button opens NoticeProblemActivity. The view is inflated hidden, the check dialog is
 * requested once the view exists, and each resume queries the problem count again to show or hide
 * the banner.
 */
package com.youzan.mobile.zanim.frontend.msglist.notice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.subscribeSafely
import com.youzan.mobile.zanim.frontend.NoticeCheckService
import com.youzan.mobile.zanim.frontend.base.IMBaseFragment

class NoticeCheckFragment : IMBaseFragment() {
    private lateinit var title: AppCompatTextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.zanim_view_notice_check, container, false)
        val ignoreBtn = view.findViewById<AppCompatTextView>(R.id.btn_action)
        title = view.findViewById(R.id.tv_notice_title)
        ignoreBtn.setOnClickListener { startActivity(Intent(activity, NoticeProblemActivity::class.java)) }
        // Starts hidden so the banner does not appear before the first count arrives in onResume.
        view.visibility = View.GONE
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NoticeCheckService.checkAndGetNoticeDialog(activity as FragmentActivity)
    }

    override fun onResume() {
        super.onResume()
        NoticeCheckService.getProblemNumber(context!!).subscribeSafely {
            // The result can arrive after the view is destroyed; then view is null and the update
            // is skipped.
            view?.visibility = if (it > 0) View.VISIBLE else View.GONE
        }
    }
}
