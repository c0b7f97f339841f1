package com.youzan.mobile.zanim.frontend.msglist.list.star

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.State
import com.youzan.mobile.zanim.imAnalysisTrack
import com.youzan.mobile.zanim.imAnalysisTrackInternal
import com.youzan.mobile.zanim.frontend.msglist.list.MessageItemEntity
import com.youzan.mobile.zanim.frontend.msglist.list.MessageItemViewBinder
import com.youzan.mobile.zanim.frontend.msglist.list.MessageListAdapter
import com.youzan.mobile.zanim.frontend.msglist.list.base.IMBaseMessageListFragment
import com.youzan.mobile.zanim.frontend.msglist.list.base.messageItemClickInternal
import com.youzan.mobile.zanim.frontend.msglist.tab.MessageFragmentBridge
import com.youzan.mobile.zanim.frontend.view.ListPopupWindow
import com.youzan.mobile.zanim.frontend.view.LoadMoreDelegate
import com.youzan.mobile.zanim.frontend.view.NoAlphaItemAnimator
import com.youzan.mobile.zanim.frontend.view.SmoothScrollLayoutManager
import com.youzan.mobile.zanim.frontend.view.want.IMYZNavigationBar
import com.youzan.mobile.zanim.model.Conversation
import com.youzan.wantui.widget.YzRefreshLayout

@SuppressLint("CheckResult")
class MessageListStarFragment : IMBaseMessageListFragment() {

    companion object {
        private const val KEY_IGNORE_ONLINE_STATUS = "ignore_online_status"
        private const val KEY_CHANNEL = "channel"
        fun newInstance(
                channel: String,
                ignoreOnlineStatus: Boolean
        ): MessageListStarFragment {
            val fragment = MessageListStarFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(KEY_IGNORE_ONLINE_STATUS, ignoreOnlineStatus)
                putString(KEY_CHANNEL, channel)
            }
            return fragment
        }
    }

    private lateinit var appBar: IMYZNavigationBar

    private lateinit var refreshLayout: YzRefreshLayout

    private lateinit var recyclerView: RecyclerView

    private lateinit var adapter: MessageListAdapter

    private lateinit var messageListPresenter: MessageListStarPresenter
    private lateinit var fragmentBridge: MessageFragmentBridge

    private val messageList = mutableListOf<MessageItemEntity>()

    private fun messageItemClick(entity: MessageItemEntity) {
        val timeoutRecord = messageListPresenter.pickTimeoutRecords(entity.conversationId)
        messageItemClickInternal(
            entity, channel, timeoutRecord, messageListPresenter.shopInBlackList()
        )
    }

    private fun messageItemClick(conversation: Conversation) {
        val timeoutRecord = messageListPresenter.pickTimeoutRecords(conversation.conversationId)
        messageItemClickInternal(
            conversation, channel, timeoutRecord, messageListPresenter.shopInBlackList()
        )
    }

    private fun messageItemLongClick(
      view: View, entity: MessageItemEntity, x: Float, y: Float) {
        activity?.run {
            ListPopupWindow(
                this,
                listOf("取消星标")
            ) { index ->
                if (index == 0) {
                    imAnalysisTrack(this@MessageListStarFragment, "ZIM_STAR_CON_CANCEL_CLICK")
                    this@MessageListStarFragment.messageListPresenter.setConversationStar(
                        entity, false, true
                    )
                }
            }.showAtLocation(view, Gravity.NO_GRAVITY, x.toInt(), y.toInt())
        }
    }

    private lateinit var channel: String

    private var ignoreOnlineStatus = false

    override fun onPause() {
        super.onPause()
        val starIds = mutableListOf<String>()
        messageList.forEach {
            starIds += it.conversationId
        }
        StarConversationService.setStarConversationIds(
            starIds
        )
    }

    private fun registerObservers() {
        messageListPresenter.whenMessageListChanged().observe(
            this
        ) { pair ->
            val mList = pair!!.second.toMutableList()
            messageList.clear()
            messageList.addAll(mList)
            adapter.updateList(mList)
            updateUnreadNumber()
        }

        messageListPresenter.whenGotNextReceiver().observe(
            this
        ) { nextReceiver ->
            AlertDialog.Builder(context!!)
                .setTitle(R.string.zanim_tip)
                .setPositiveButton(R.string.zanim_ok) { dialog, _ -> dialog.dismiss() }
                .setMessage(getString(R.string.zanim_next_receiver, nextReceiver))
                .show()
        }

        messageListPresenter.loadingLive().observe(
            this
        ) { loading ->
            if (loading == false) {
                refreshLayout.finishRefresh()
            }
        }

        messageListPresenter.whenErr().observe(
            this
        ) {
            Toast.makeText(
                activity?.applicationContext, it, Toast.LENGTH_SHORT
            ).show()
        }

        fragmentBridge.whenTransferCustomer().observe(
            this
        ) {
            if (it != null) {
                messageItemClick(it)
            }
        }
    }

    private fun updateUnreadNumber() {
        var unreadCount = 0
        messageList.forEach {
            unreadCount += it.unread
        }
        if (unreadCount == 0) {
            appBar.setTitle(getString(R.string.zanim_star_title))
        } else {
            appBar.setTitle("${getString(R.string.zanim_star_title)}（$unreadCount）")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1100) {
            messageListPresenter.initRefresh()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.imAnalysisTrackInternal("ZIM_STAR_VIEW_PV")
        ignoreOnlineStatus = arguments?.getBoolean(KEY_IGNORE_ONLINE_STATUS, false) ?: false
        channel = arguments?.getString(KEY_CHANNEL) ?: ""
        adapter = MessageListAdapter(0)
        adapter.register(MessageItemEntity::class.java, MessageItemViewBinder(this::messageItemClick, this::messageItemLongClick).apply {
            this.starEnable = false
        })
        messageListPresenter = ViewModelProviders.of(
                activity!!,
                MessageListStarPresenter.create(activity!!.application, channel, ignoreOnlineStatus)
        ).get(MessageListStarPresenter::class.java)
        fragmentBridge = ViewModelProviders.of(activity!!).get(MessageFragmentBridge::class.java)
        Factory.get().getAPI().connectObservable().filter {
            it == State.IM_AUTH_FAILED
        }.subscribe({
            refreshLayout.finishRefresh()
            refreshLayout.setEnabled(false)
        }, { it.printStackTrace() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = view.findViewById(R.id.app_bar)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout.setEnableLoadMore(false)
        recyclerView = view.findViewById(R.id.message_recyclerview)
        recyclerView.layoutManager = SmoothScrollLayoutManager(activity)
        recyclerView.itemAnimator = NoAlphaItemAnimator()
        refreshLayout.setOnRefreshListener { messageListPresenter.initRefresh() }
        recyclerView.adapter = adapter
        val delegate = LoadMoreDelegate(object : LoadMoreDelegate.LoadMoreSubject {
            override fun onLoadMore() {
                messageListPresenter.loadMore()
            }

            override fun isLoading(): Boolean = messageListPresenter.isLoading
        })
        delegate.attach(recyclerView)
        registerObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.zanim_fragment_message_list_star, container, false)

}
