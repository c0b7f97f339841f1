/*
 * Shows the receptionist's conversation list, with items from pluggable custom cells placed above
 * the conversations in one RecyclerView. onAttach must run first: it reads the arguments written
 * by newInstance, builds the adapter and obtains the presenters. The MessageListPresenter and
 * MessageFragmentBridge are scoped to the parent fragment, so sibling fragments share them, while
 * the CustomListPresenter belongs to this fragment. Presenter LiveData drives the list, the
 * refresh state and the dialogs, and the bridge carries the parent's scroll, refresh and transfer
 * requests. Each onResume also syncs quick replies and quick-reply groups from the server into the
 * local database.
 */
package com.youzan.mobile.zanim.frontend.msglist.list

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.State
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.dao.QuickReplyDAO
import com.youzan.mobile.zanim.frontend.groupmanage.GroupManageService
import com.youzan.mobile.zanim.frontend.groupmanage.QuickReplyFlowableTransformer
import com.youzan.mobile.zanim.frontend.js.IMJsManager
import com.youzan.mobile.zanim.frontend.msglist.customize.CustomItem
import com.youzan.mobile.zanim.frontend.msglist.customize.CustomItemViewBinder
import com.youzan.mobile.zanim.frontend.msglist.customize.CustomListPresenter
import com.youzan.mobile.zanim.frontend.msglist.customize.CustomMessageCell
import com.youzan.mobile.zanim.frontend.msglist.list.base.IMBaseMessageListFragment
import com.youzan.mobile.zanim.frontend.msglist.list.base.messageItemClickInternal
import com.youzan.mobile.zanim.frontend.msglist.list.star.StarMessageCell
import com.youzan.mobile.zanim.frontend.msglist.online.MobileOnlineStatus
import com.youzan.mobile.zanim.frontend.msglist.tab.MessageFragmentBridge
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyGroupRepository
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyRepository
import com.youzan.mobile.zanim.frontend.quickreply.QuickReplyEditService
import com.youzan.mobile.zanim.frontend.view.ListPopupWindow
import com.youzan.mobile.zanim.frontend.view.LoadMoreDelegate
import com.youzan.mobile.zanim.frontend.view.NoAlphaItemAnimator
import com.youzan.mobile.zanim.frontend.view.SmoothScrollLayoutManager
import com.youzan.mobile.zanim.imAnalysisTrack
import com.youzan.mobile.zanim.isAgMax
import com.youzan.mobile.zanim.model.Conversation
import com.youzan.mobile.zanim.model.QuickReply
import com.youzan.wantui.widget.YzRefreshLayout
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

@SuppressLint("CheckResult")
class MessageListFragment : IMBaseMessageListFragment() {

    /**
     * Latest conversation entries from the presenter, kept so the custom-list observer can rebuild
     * the combined list without waiting for a new message-list emission.
     */
    private val messageList = mutableListOf<MessageItemEntity>()
    /**
     * Custom items always come before conversations in the adapter list, because both observers
     * concatenate custom items first.
     */
    private val customMessageList = mutableListOf<CustomItem>()
    /**
     * Cells read from the arguments in onAttach; this fragment forwards its attach, create,
     * resume, refresh and destroy callbacks to each of them.
     */
    private val customCells = mutableListOf<CustomMessageCell>()
    private lateinit var channel: String
    /**
     * Sets the long-press menu layout: when true the star toggle is at index 0 and exit reception
     * at index 1; when false exit reception is the only item, at index 0.
     */
    private var starCellEnable = true
    private var ignoreOnlineStatus = false
    private lateinit var messageListPresenter: MessageListPresenter
    private lateinit var customListPresenter: CustomListPresenter
    private var stopReceptionStr: String? = null
    /**
     * Last status pushed by the presenter; it starts at HOLD until the first emission arrives.
     */
    private var onlineStatus = MobileOnlineStatus.HOLD
    private lateinit var fragmentBridge: MessageFragmentBridge
    private lateinit var adapter: MessageListAdapter
    /**
     * Built once in onViewCreated and reused; each next-receiver event only replaces its message
     * before showing it.
     */
    private lateinit var alertDialog: AlertDialog
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: YzRefreshLayout

    /**
     * Assigned in onResume only when the user is registered and a quick-reply DAO exists;
     * initQuickReply reads it, so it must not run before that assignment.
     */
    private lateinit var repo: LocalQuickReplyRepository
    private var dao: QuickReplyDAO? = null
    /**
     * Kept so onDestroy can dispose the auth-failure subscription opened in onAttach.
     */
    private var authFailedDisposable: Disposable? = null
    val service: QuickReplyEditService by lazy {
        CarmenServiceFactory.createOauthEntry(QuickReplyEditService::class.java)
    }
    private val groupService: GroupManageService by lazy {
        CarmenServiceFactory.createOauthEntry(GroupManageService::class.java)
    }

    /**
     * Decides whether leaving a conversation needs a summary check. If both summary flags are set,
     * the consult dialog opens; when its callback returns an empty selectedIds array, a
     * confirmation dialog asks before deleting, and otherwise the conversation is deleted at once.
     * A null settings value or a false flag falls through to the direct delete at the end.
     */
    private fun exitReception(entity: MessageItemEntity) {
        messageListPresenter.summarySettings.value?.apply {
            if (this.consultSummarizeEnabled && this.quitPromptEnabled) {
                //弹框
                messageListPresenter.showConsult(entity.conversationId) { _, _, bundle ->
                    if (bundle.getLongArray("selectedIds")!!.isEmpty()) {
                        AlertDialog.Builder(activity!!)
                                .setTitle("提示")
                                .setMessage("当前会话没有提交总结，确定退出接待吗？")
                                .setPositiveButton("是", { d, _ ->
                                    messageListPresenter.deleteConversation(entity.conversationId)
                                    d.dismiss()
                                })
                                .setNegativeButton("否") { d, _ ->
                                    d.dismiss()
                                }
                                .show()
                    } else {
                        messageListPresenter.deleteConversation(entity.conversationId)
                    }
                }
                // Skips the unconditional delete below, so in this branch the conversation is
                // deleted only from the consult callback.
                return
            }
        }
        messageListPresenter.deleteConversation(entity.conversationId)
    }

    /**
     * Syncs quick replies into the local repository. If the local store is empty, everything is
     * fetched from offset 0 and written. Otherwise the local team and personal maximum versions
     * are sent, so the server returns only the changes since those versions.
     */
    private fun initQuickReply() {
        repo.getAllQuickReply().subscribe({ quickReplyList ->
            if (quickReplyList.isEmpty()) {
                //拉取全部
                service.getAllQuickReply(0).compose(RemoteTransformer(activity)).flatMap {
                    // A null response or null item list becomes an empty list, so the write still
                    // runs, with nothing to store.
                    repo.updateChangeList(it.response?.items.orEmpty())
                }.subscribe({

                }, {
                    it.printStackTrace()
                })
            } else {
                //1，取出个人和团队最大的版本，然后增量更新
                val max = repo.getTeamMaxVersion().zipWith<List<QuickReply>, Pair<Long, Long>>(repo.getPersonalMaxVersion(), BiFunction { t1, t2 ->
                    val teamMaxVersion: Long = if (t1.isEmpty()) {
                        // An empty team result counts as version 0, which asks the server for
                        // every team change from the start.
                        0
                    } else {
                        // Only the first element's version is used: for a team result [version 7,
                        // version 3] the request carries 7.
                        t1[0].version
                    }
                    val personalMaxVersion: Long = if (t2.isNotEmpty()) {
                        t2[0].version
                    } else {
                        0
                    }
                    // The pair order (team, personal) matches the second and third arguments of
                    // getServerUpdate below.
                    return@BiFunction Pair(teamMaxVersion, personalMaxVersion)
                })

                // zipWith emits only after both version queries have produced a value, and flatMap
                // then issues one server request for that pair.
                max.flatMap {
                    service.getServerUpdate(0, it.first, it.second).compose(QuickReplyFlowableTransformer(activity as Activity))
                }.subscribeOn(Schedulers.io()).subscribe({ result ->
                    repo.updateChangeList(result.response.orEmpty()).subscribe({

                    }, {
                        it.printStackTrace()
                    })

                    // Entries flagged deleted == 1 are also passed to updateChangeList above; the
                    // two writes are subscribed separately, so their relative order is not
                    // enforced.
                    repo.deleteReply(result.response.orEmpty().filter {
                        it.deleted == 1
                    }).subscribe({

                    }, {
                        it.printStackTrace()
                    })
                }, { e ->
                    e.printStackTrace()
                })
            }
        }, {
            it.printStackTrace()
        })
    }

    /**
     * Replaces the locally stored quick-reply groups with the server's list. Nothing happens when
     * there is no current user or database.
     */
    private fun initQuickReplyGroup() {
        val quickReplyGroupDao = UserFactory.get()?.run { return@run zanIMDB?.quickReplyGroupDao }
        if (quickReplyGroupDao != null) {
            groupService.getGroupInfo(0).compose(RemoteTransformer(activity)).subscribe({
                LocalQuickReplyGroupRepository(quickReplyGroupDao).apply {
                    // concat subscribes to updateGroupList only after clearGroupData completes, so
                    // old groups are wiped before the new ones are written; errors from either
                    // step are swallowed.
                    Observable.concat<Any>(
                            this.clearGroupData(),
                            this.updateGroupList(it.response)
                    ).subscribe({
                    }, {
                    })
                }
            }, { t ->
                t.printStackTrace()
            })
        }
    }

    /**
     * Used for transfer-customer events from the bridge; like the entity overload below, it passes
     * the conversation's timeout records and the shop's blacklist state.
     */
    private fun messageItemClick(conversation: Conversation) {
        messageItemClickInternal(
                conversation = conversation,
                channel = this.channel,
                timeout = messageListPresenter.pickTimeoutRecords(conversation.conversationId),
                inBlackList = messageListPresenter.shopInBlackList()
        )
    }

    private fun messageItemLongClick(view: View, entity: MessageItemEntity, rawX: Float, rawY: Float) {
        val context = activity
        if (context != null) {
            // The first menu label toggles between the unstar and star wording, depending on the
            // entity's current isStar.
            val toStarString = if (entity.isStar) {
                "取消星标"
            } else {
                "星标"
            }
            val menus = mutableListOf<String>()
            if (starCellEnable) {
                menus.add(toStarString)
            }
            menus.add("退出接待")
            // The callback index depends on starCellEnable, because the star item exists only when
            // stars are enabled; adding a menu item means updating both when branches.
            val mPopupWindow = ListPopupWindow(context, menus) {
                if (starCellEnable) {
                    when (it) {
                        0 -> setConversationStar(entity)
                        1 -> exitReception(entity)
                    }
                } else {
                    when (it) {
                        0 -> exitReception(entity)
                    }
                }
            }
            // Shows the popup at the raw screen coordinates of the long press.
            mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, rawX.toInt(), rawY.toInt())
        }
    }

    /**
     * Pull-to-refresh is allowed only while the status is BUSY or ONLINE; HOLD disables it.
     */
    private fun onlineStatusChanged(status: MobileOnlineStatus) {
        when (status) {
            MobileOnlineStatus.HOLD -> {
                refreshLayout.isEnabled = false
            }
            MobileOnlineStatus.BUSY, MobileOnlineStatus.ONLINE -> {
                refreshLayout.isEnabled = true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Non-OK results are ignored for every request code; only an OK result for 1100
            // reloads the list.
            Activity.RESULT_OK != resultCode -> return
            requestCode == 1100 -> messageListPresenter.initRefresh()
        }
    }

    private fun registerObservers() {
        messageListPresenter.whenMessageListChanged().observe(this, Observer {
            // The !! throws if the presenter ever emits null; the pair's first value says whether
            // rows were removed.
            val (needRemove, data) = it!!
            val list = data.toList()
            messageList.clear()
            messageList.addAll(list)
            // The adapter always receives the custom items followed by the new conversations.
            adapter.updateList(customMessageList + list)
            // When rows were removed, a full notifyDataSetChanged is also issued after updateList.
            if (needRemove) {
                adapter.notifyDataSetChanged()
            }
            if (it.second.isEmpty()) {
                when (onlineStatus) {
                    MobileOnlineStatus.HOLD -> {
                    }
                    else -> {
                    }
                }
            }
        })
        messageListPresenter.whenOnlineStatusChanged().observe(this, Observer {
            // Stored so the other observers can check the current status.
            onlineStatus = it!!
            onlineStatusChanged(it)
        })
        messageListPresenter.whenGotNextReceiver().observe(this, Observer {
            // The presenter's value is formatted into the zanim_next_receiver string before the
            // shared dialog is shown.
            alertDialog.setMessage(getString(R.string.zanim_next_receiver, it))
            alertDialog.show()
        })
        messageListPresenter.whenShouldRefreshReception().observe(this, Observer {
            fragmentBridge.refreshReceptionStatus()
        })
        messageListPresenter.loadingLive().observe(this, Observer {
            // Only an explicit false ends the refresh animation; true or null leave it running.
            if (it == false) {
                refreshLayout.finishRefresh()
            }
        })
        messageListPresenter.whenErr().observe(this, Observer {
            Toast.makeText(activity?.applicationContext, it, Toast.LENGTH_SHORT).show()
        })
        customListPresenter.customItemListLive.observe(this, Observer {
            customMessageList.clear()
            customMessageList.addAll(it!!.toList())
            // Rebuilds the list from the new custom items and the stored conversations, so a
            // custom-list change never drops conversations.
            adapter.updateList(customMessageList + messageList)
            if (messageList.isEmpty()) {
                when (onlineStatus) {
                    MobileOnlineStatus.HOLD -> {
                    }
                    else -> {
                    }
                }
            }
        })
        fragmentBridge.whenShouldRecyclerviewScrollToTop().observe(this, Observer {
            recyclerView.smoothScrollToPosition(0)
        })
        // Does the same work as a pull-to-refresh: the presenter reloads and every custom cell
        // refreshes.
        fragmentBridge.whenShouldRefreshMessageList().observe(this, Observer {
            messageListPresenter.initRefresh()
            customCells.forEach {
                it.onRefresh()
            }
        })
        fragmentBridge.whenTransferCustomer().observe(this, Observer {
            // Null transfer events are ignored.
            if (it != null) {
                this.messageItemClick(it)
            }
        })
    }

    private fun setConversationStar(entity: MessageItemEntity) {
        // The analytics event is chosen from the state before the toggle: a starred entity logs
        // the cancel event.
        imAnalysisTrack(if (entity.isStar) "ZIM_STAR_CON_CANCEL_CLICK" else "ZIM_STAR_CON_CONFIRM_CLICK")
        messageListPresenter.setConversationStar(entity, !entity.isStar) {
            // After the star change, only the first StarMessageCell found is refreshed, so its
            // list reflects the new star state.
            customCells.find {
                it is StarMessageCell
            }?.onRefresh()
        }
    }

    /**
     * The order matters. Cells get setHostFragment before onCellAttach, the adapter is sized by
     * the cell count, and both presenters and the bridge are obtained here, because onCreate,
     * onViewCreated and onResume use them. parentFragment!! requires this fragment to be hosted
     * inside a parent fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        customCells.clear()
        val cells = arguments?.getParcelableArrayList<CustomMessageCell>(CELLS)
                ?: emptyList<CustomMessageCell>()
        customCells.addAll(cells)
        // Missing arguments default to stars enabled, matching the newInstance default.
        starCellEnable = arguments?.getBoolean(STAR_ENABLE) ?: true
        ignoreOnlineStatus = arguments?.getBoolean("ignore_online_status", false) ?: false
        customCells.forEach {
            it.setHostFragment(this)
        }

        customCells.forEach {
            it.onCellAttach(this)
        }

        // A missing channel becomes an empty string.
        channel = arguments?.getString("channel") ?: ""
        // The adapter binds MessageItemEntity rows to the click and long-press handlers, and
        // CustomItem rows to the custom binder.
        adapter = MessageListAdapter(customCells.size).apply {
            val messageItemViewBinder = MessageItemViewBinder(
                    this@MessageListFragment::messageItemClick,
                    this@MessageListFragment::messageItemLongClick
            ).apply {
                starEnable = starCellEnable
            }
            register(MessageItemEntity::class.java, messageItemViewBinder)
            register(CustomItem::class.java, CustomItemViewBinder())
        }

        // Scoped to the parent fragment, so every sibling list with the same parent gets the same
        // presenter instance.
        messageListPresenter = ViewModelProviders.of(
                parentFragment!!,
                MessageListPresenter.create(activity!!.application, channel, ignoreOnlineStatus)
        ).get(MessageListPresenter::class.java)
        customListPresenter = ViewModelProviders.of(
                this,
                CustomListPresenter.create(activity!!.application, customCells)
        ).get(CustomListPresenter::class.java)

        fragmentBridge = ViewModelProviders.of(parentFragment!!).get(MessageFragmentBridge::class.java)

        // On an IM auth failure the refresh is stopped and pull-to-refresh is disabled; the
        // isInitialized check covers failures that arrive before onViewCreated has found the
        // layout.
        authFailedDisposable = Factory.get().api.connectObservable().filter {
            it == State.IM_AUTH_FAILED
        }.subscribe({
            if (::refreshLayout.isInitialized) {
                refreshLayout.finishRefresh()
                refreshLayout.isEnabled = false
            }
        }, {
            it.printStackTrace()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on onAttach having already created the presenter.
        messageListPresenter.onCreate()
        customCells.forEach {
            it.onCreate()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_fragment_message_list, container, false)
    }

    override fun onDestroy() {
        // Disposed before the cells are told about destruction, so no auth callback reaches the
        // layout afterwards.
        authFailedDisposable?.dispose()
        customCells.forEach {
            it.onDestory()
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        messageListPresenter.onResume()
        IMJsManager.getDynamicMessageTypeList()
        customCells.forEach {
            it.onResume()
        }

        //团队拉取
        if (UserFactory.get()?.sRegistered == true) {
            // The DAO is fetched again on every resume; the repository is rebuilt and the
            // quick-reply sync runs only when it is non-null.
            dao = UserFactory.get()?.run { return@run zanIMDB?.quickReplyDAO }
            if (dao != null) {
                repo = LocalQuickReplyRepository(dao!!)
                initQuickReply()
            }

            // The group sync runs for every registered user, even when the quick-reply DAO is
            // missing.
            initQuickReplyGroup()
        }
    }

    override fun onStop() {
        super.onStop()
        messageListPresenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.message_recyclerview)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout.setEnableLoadMore(false)
        // When isAgMax() is false, the layout starts its own automatic refresh; otherwise
        // pull-to-refresh is turned off and the presenter is refreshed directly.
        if (!isAgMax()) {
            refreshLayout.autoRefresh()
        } else {
            refreshLayout.setEnableRefresh(false)
            messageListPresenter.initRefresh()
        }
        recyclerView.itemAnimator = NoAlphaItemAnimator()
        refreshLayout.setOnRefreshListener {
            messageListPresenter.initRefresh()
            customCells.forEach {
                it.onRefresh()
            }
        }

        recyclerView.layoutManager = SmoothScrollLayoutManager(activity)
        recyclerView.adapter = adapter
        view.findViewById<View>(R.id.app_bar).visibility = View.GONE
        // Load-more requests go straight to the presenter, and the presenter's isLoading flag is
        // reported back to the delegate.
        LoadMoreDelegate(object : LoadMoreDelegate.LoadMoreSubject {
            override fun onLoadMore() {
                messageListPresenter.loadMore()
            }

            override fun isLoading(): Boolean {
                return messageListPresenter.isLoading
            }
        }).attach(recyclerView)
        // Created once here and reused by the next-receiver observer, which needs a non-null
        // context at this point.
        alertDialog = AlertDialog
                .Builder(context!!)
                .setTitle(R.string.zanim_tip)
                .setPositiveButton(R.string.zanim_ok) { dialog, _ ->
                    dialog.dismiss()
                }.create()
        // Refresh stays disabled until an online-status emission or an auth failure changes it.
        refreshLayout.isEnabled = false
        // Observers are registered after the adapter and views are ready, because their callbacks
        // touch refreshLayout, recyclerView and the adapter.
        registerObservers()
        customCells.forEach {
            it.onRefresh()
        }
    }

    fun setErrorStopReceptionText(stopReceptionStr: String) {
        this.stopReceptionStr = stopReceptionStr
    }

    private fun messageItemClick(entity: MessageItemEntity) {
        messageItemClickInternal(
                entity = entity,
                channel = channel,
                timeout = messageListPresenter.pickTimeoutRecords(entity.conversationId),
                inBlackList = messageListPresenter.shopInBlackList()
        )
    }

    companion object {
        const val CELLS = "cells"
        const val STAR_ENABLE = "starEnable"

        /**
         * Builds the arguments that onAttach reads back. When stars are enabled, a StarMessageCell
         * is appended after the caller's cells, so it is the last custom cell; the list is copied
         * into an ArrayList because putParcelableArrayList requires one.
         */
        fun newInstance(
                channel: String,
                customCells: List<CustomMessageCell>,
                ignoreOnlineStatus: Boolean,
                starCellEnable: Boolean = true): MessageListFragment {
            return MessageListFragment().apply {
                val newCells = if (starCellEnable) {
                    ArrayList(customCells + StarMessageCell())
                } else {
                    ArrayList(customCells)
                }
                arguments = Bundle().apply {
                    putBoolean("ignore_online_status", ignoreOnlineStatus)
                    putBoolean(STAR_ENABLE, starCellEnable)
                    putString("channel", channel)
                    putParcelableArrayList(CELLS, newCells)
                }
            }
        }
    }

}
