/*
 * Shows a strip with one channel's reception counts (limit, in service, waiting), and tapping it
 * opens the queue of waiting customers. The channel comes in through the arguments and is read in
 * onAttach before the view uses it. onViewCreated sets visibility from a permission code and from
 * pushed online status. It also loads the counts from a presenter shared through the parent
 * fragment and redraws the text with updateData. A customer picked from the queue goes to the
 * parent's message page through a shared bridge.
 */
package com.youzan.mobile.zanim.frontend.msglist.reception

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.base.IMBaseFragment
import com.youzan.mobile.zanim.frontend.msglist.online.MobileOnlineStatus
import com.youzan.mobile.zanim.frontend.msglist.tab.MessageFragmentBridge
import com.youzan.mobile.zanim.frontend.msglist.tab.MessageTabHeaderPresenter
import com.youzan.mobile.zanim.impermission.IMPermissionManager
import com.youzan.mobile.zanim.model.Conversation
import com.youzan.mobile.zanim.state.OnlineStatusService

import io.reactivex.disposables.Disposable

/**
 * @property rootView 根 View
 * @property reception 展示当前接待信息
 * @property max 最大接待数上限
 * @property accepting 当前接待数量
 * @property waiting 等待接待数量
 * @property presenter 接待信息Presenter
 * @property channel 频道
 * @property onlineStatus 在线状态
 * @property onlineStatusSubscriber 订阅在线状态
 */
internal class ReceptionStatusFragment : IMBaseFragment() {
    companion object {

        /**
         * Stores the channel under the "channel" key, which onAttach reads back. A fragment built
         * without this factory has no arguments and fails at the arguments!! there.
         */
        fun newInstance(channel: String): ReceptionStatusFragment {
            val fragment = ReceptionStatusFragment()
            val bundle = Bundle()
            bundle.putString("channel", channel)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var rootView: View
    private lateinit var reception: TextView
    /**
     * The counts start at zero. Each non-null reception status that the presenter emits overwrites
     * them.
     */
    private var max: Int = 0
    private var accepting: Int = 0
    private var waiting: Int = 0

    private lateinit var presenter: MessageTabHeaderPresenter

    private lateinit var channel: String
    /**
     * Starts as ONLINE, so counts that arrive before the first push use the full text format.
     */
    private var onlineStatus = MobileOnlineStatus.ONLINE
    private lateinit var onlineStatusSubscriber: Disposable
    private lateinit var fragmentBridge: MessageFragmentBridge

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments!!.apply {
            channel = getString("channel")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.zanim_view_accept_customer, container, false)
        reception = view.findViewById(R.id.reception)
        // Shows the initial zero counts until updateData replaces them with real values.
        reception.text = Html.fromHtml(getString(R.string.zanim_normal_reception, max, accepting, waiting))
        rootView = view
        // waiting is read at tap time, so the queue menu gets the latest count. A selected
        // customer comes back through onReceptCustomer.
        view.setOnClickListener { clicked ->
            AutoTrackHelper.trackViewOnClick(clicked)
            CustumerQueueMenu(this, channel, waiting, ::onReceptCustomer)
                    .showAtLocation(clicked, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
        return view
    }

    /**
     * 将客户转交给消息页处理
     */
    private fun onReceptCustomer(conversation: Conversation) {
        // The bridge is scoped to the parent fragment, so the parent's message page receives the
        // conversation.
        fragmentBridge.transferCustomer(conversation)
    }

    override fun onDestroy() {
        super.onDestroy()
        onlineStatusSubscriber.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this permission the strip is hidden and pushed statuses are ignored, so only
        // this first visibility applies.
        val receptionStatusPermission = IMPermissionManager.permissionEnable("109102102101")
        rootView.visibility = if (receptionStatusPermission) {
            View.VISIBLE
        } else {
            View.GONE
        }
        onlineStatusSubscriber = OnlineStatusService
                .registerOnlineStatusPush(channel)
                .subscribe({ onlineStatus ->
                    if (receptionStatusPermission) {
                        this.onlineStatus = onlineStatus.mobileOnlineStatus()
                        // ONLINE and BUSY show the strip, HOLD hides it, and any other status
                        // leaves visibility as it was. The text is not redrawn here, only on the
                        // next count update.
                        when (this.onlineStatus) {
                            MobileOnlineStatus.ONLINE,
                            MobileOnlineStatus.BUSY -> rootView.visibility = View.VISIBLE
                            MobileOnlineStatus.HOLD -> {
                                rootView.visibility = View.GONE

                            }
                            else -> {
                            }
                        }
                    }

                }, {
                })

        // Scoped to the parent fragment, so other children of the same parent share the presenter
        // and its data instead of each creating its own.
        presenter = ViewModelProviders.of(
                parentFragment!!,
                MessageTabHeaderPresenter.viewModelFactory(activity!!.application, channel))
                .get(MessageTabHeaderPresenter::class.java)
        fragmentBridge = ViewModelProviders.of(parentFragment!!).get(MessageFragmentBridge::class.java)

        // Observing with this fragment as owner ends delivery once it is destroyed. Null values
        // are skipped, so the counts keep their last values.
        presenter.receptionStatus().observe(this, Observer {
            if (it == null) return@Observer
            max = it.max
            accepting = it.accepting
            waiting = it.waiting
            updateData()
        })

        // Called after the observer is attached, so the fetched status reaches it.
        presenter.fetchReceptionStatus()

    }

    /**
     * 更新接待信息
     */
    private fun updateData() {


        // Example: with max 10, accepting 3 and waiting 2, ONLINE gives the normal text with 10, 3
        // and 2. BUSY gives the busy text with only 3 and 2, and any other status leaves the text
        // unchanged.
        when (onlineStatus) {
            MobileOnlineStatus.ONLINE -> {
                reception.text = Html.fromHtml(getString(R.string.zanim_normal_reception, max, accepting, waiting))
            }
            MobileOnlineStatus.BUSY -> {
                reception.text = Html.fromHtml(getString(R.string.zanim_busy_reception, accepting, waiting))
            }
            else -> {
            }
        }
    }

}
