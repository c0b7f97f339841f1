/*
 * Shows a banner saying the desktop agent is logged in and whether phone notices are on, and opens
 * MobileNoticeSettingActivity when tapped. It subscribes to OnlineStatusService pushes for the
 * channel in its arguments when its view is built, and it disposes of that subscription in
 * onDestroy. Each push updates mobileNotice and the banner's visibility and text. A click passes
 * the latest mobileNotice and the channel on to the settings screen.
 */
package com.youzan.mobile.zanim.frontend.msglist.pc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.base.IMBaseFragment
import com.youzan.mobile.zanim.frontend.msglist.online.MobileOnlineStatus
import com.youzan.mobile.zanim.frontend.msglist.tab.MessageTabHeaderPresenter
import com.youzan.mobile.zanim.state.OnlineStatusService
import io.reactivex.disposables.Disposable

class PCOnlineStatusFragment : IMBaseFragment() {

    companion object {
        /**
         * The channel id travels in the arguments under "channel", and onAttach, onCreateView and
         * the click handler all read it back from there.
         */
        fun newInstance(channelId: String?): PCOnlineStatusFragment {
            return PCOnlineStatusFragment().apply {
                arguments = Bundle().apply {
                    putString("channel", channelId)
                }
            }
        }
    }

    private lateinit var onlineStatusDispose: Disposable
    private var presenter: MessageTabHeaderPresenter? = null
    var mobileNotice = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter comes from the parent fragment's ViewModel store, so the parent and its
        // other children get the same instance for this class. The parent fragment and the
        // activity must both exist by onAttach.
        val model = ViewModelProviders.of(
                parentFragment!!,
                MessageTabHeaderPresenter.viewModelFactory(
                        activity!!.application,
                        arguments!!.getString("channel")
                )
        ).get(MessageTabHeaderPresenter::class.java)
        presenter = model
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val onlineStatusView = inflater.inflate(R.layout.zanim_fragment_pc_online_status, container, false)
        val statusTextView = onlineStatusView.findViewById<TextView>(R.id.pc_online_status)

        onlineStatusDispose = OnlineStatusService.registerOnlineStatusPush(
                arguments!!.getString("channel")
        ).subscribe ({
            mobileNotice = it.mobileNotice
            // The banner shows only when the web side is online and the phone is not on HOLD. For
            // example, ONLINE with webOnline false hides it, and ONLINE with webOnline true shows
            // one of two texts chosen by mobileNotice.
            if (it.mobileOnlineStatus() != MobileOnlineStatus.HOLD && it.webOnline) {
                if (it.mobileNotice) {
                    onlineStatusView.visibility = View.VISIBLE
                    statusTextView.text = Html.fromHtml("桌面客服已登录，手机通知已开启")
                }else if (!it.mobileNotice){
                    onlineStatusView.visibility = View.VISIBLE
                    statusTextView.text = Html.fromHtml("桌面客服已登录，手机通知已关闭")
                }
            } else {
                onlineStatusView.visibility = View.GONE
            }
        }, {
            it.printStackTrace()
        })

        onlineStatusView.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            startActivity(
                    Intent(activity, MobileNoticeSettingActivity::class.java).putExtra(MobileNoticeSettingActivity.MOBILE_NOTICE, mobileNotice).putExtra("channel", arguments!!.getString("channel"))
            )
        }

        // The banner starts hidden, and only the push handler above sets it to VISIBLE.
        onlineStatusView.visibility = View.GONE

        return onlineStatusView
    }

    override fun onDestroy() {
        onlineStatusDispose.dispose()
        super.onDestroy()
    }

}
