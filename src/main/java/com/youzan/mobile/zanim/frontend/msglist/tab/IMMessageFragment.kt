/*
 * Builds the IM message tab by inflating its layout and filling its containers with child
 * fragments. onCreate must run first, because it reads channel and ignoreOnlineStatus from the
 * arguments that newInstance wrote. A toolbar and a message list are always present; the reception
 * status, notice check and PC online status panes are added only when fromSideB() returns true.
 * Each child is first looked up by tag and created only if absent, so a restored child fragment
 * manager reuses its children instead of stacking duplicates. The custom cells given to
 * newInstance go to the toolbar and the list.
 */
package com.youzan.mobile.zanim.frontend.msglist.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.base.IMBaseFragment
import com.youzan.mobile.zanim.frontend.msglist.customize.CustomMessageCell
import com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment
import com.youzan.mobile.zanim.frontend.msglist.notice.NoticeCheckFragment
import com.youzan.mobile.zanim.frontend.msglist.pc.PCOnlineStatusFragment
import com.youzan.mobile.zanim.frontend.msglist.reception.ReceptionStatusFragment

/**
 * im 消息列表fragment
 */
class IMMessageFragment : IMBaseFragment() {

    /**
     * These child references are set in onCreateView to either an existing child found by tag or a
     * newly added one; the three status panes stay null unless fromSideB() is true.
     */
    private var listFragment: MessageListFragment? = null

    private var noticeCheckFragment: NoticeCheckFragment? = null

    private var messageToolbarFragment: MessageToolbarFragment? = null

    private var receptionStatusFragment: ReceptionStatusFragment? = null

    private var pcOnlineStatusFragment: PCOnlineStatusFragment? = null

    /**
     * Assigned in onCreate, which runs before onCreateView reads it for every child factory.
     */
    private lateinit var channel: String
    private var ignoreOnlineStatus = false

    /**
     * Filled directly on the instance by newInstance and passed to the toolbar and list only when
     * those children are first created.
     */
    private val customCells: MutableList<CustomMessageCell> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channel = arguments?.getString("channel") ?: ""
        // A missing argument yields false, the same default newInstance uses.
        ignoreOnlineStatus = arguments?.getBoolean(IGNORE_ONLINE_STATUS, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.zanim_fragment_message_tab, container, false)
        // Decides whether the reception status, notice check and PC online status panes are
        // attached at all.
        val isCustomerServe = Factory.get().getAPI().fromSideB()

        // All new children are added through this single transaction, so they are attached
        // together.
        val childFragmentTransaction = childFragmentManager.beginTransaction()

        // findFragmentByTag returns a plain Fragment, hence the cast; apply adds the child only
        // when a new instance had to be built.
        messageToolbarFragment = (childFragmentManager.findFragmentByTag("messageToolbarFragment")
                ?: MessageToolbarFragment.newInstanceWithCells(channel, customCells).apply {
                    childFragmentTransaction.add(R.id.message_toolbar, this, "messageToolbarFragment")
                }) as MessageToolbarFragment

        if (isCustomerServe) {
            receptionStatusFragment = (childFragmentManager.findFragmentByTag("receptionStatusFragment")
                    ?: ReceptionStatusFragment.newInstance(channel).apply {
                        childFragmentTransaction.add(R.id.reception_status, this, "receptionStatusFragment")
                    }) as ReceptionStatusFragment

            noticeCheckFragment = (childFragmentManager.findFragmentByTag("noticeCheckFragment")
                    ?: NoticeCheckFragment().apply {
                        childFragmentTransaction.add(R.id.notice_check, this, "noticeCheckFragment")
                    }) as NoticeCheckFragment

            pcOnlineStatusFragment = (childFragmentManager.findFragmentByTag("pcOnlineStatusFragment")
                    ?: PCOnlineStatusFragment.newInstance(channel).apply {
                        childFragmentTransaction.add(R.id.pc_online_status, this, "pcOnlineStatusFragment")
                    }) as PCOnlineStatusFragment

        }

        // The list receives the same channel and cells as the toolbar, plus the online-status flag
        // read in onCreate.
        listFragment = (childFragmentManager.findFragmentByTag("listFragment")
                ?: MessageListFragment.newInstance(channel, customCells, ignoreOnlineStatus).apply {
                    childFragmentTransaction.add(R.id.message_list, this, "listFragment")
                }) as MessageListFragment

        // commitNow runs the transaction synchronously, so every child is attached before the root
        // view is returned.
        childFragmentTransaction.commitNow()

        return rootView
    }

    companion object {
        /**
         * 带会话选项fragment
         */
        @JvmStatic
        fun newInstance(channel: String, customCells: List<CustomMessageCell>, ignoreOnlineStatus: Boolean = false): IMMessageFragment {
            val imMessageFragment = IMMessageFragment()
            // Copies the caller's elements into the fragment's own list, so later adds or removes
            // on the caller's list do not reach it.
            imMessageFragment.customCells.clear()
            imMessageFragment.customCells.addAll(customCells)
            // These keys are read back in onCreate, which also restores them after the fragment is
            // recreated.
            val args = Bundle()
            args.putBoolean(IGNORE_ONLINE_STATUS, ignoreOnlineStatus)
            args.putString("channel", channel)
            imMessageFragment.arguments = args
            return imMessageFragment
        }

        const val IS_CUSTOMER_SERVE = "is_customer_serve"

        /**
         * Shared key for the online-status flag, written by newInstance and read in onCreate.
         */
        const val IGNORE_ONLINE_STATUS = "ignore_online_status"
    }
}
