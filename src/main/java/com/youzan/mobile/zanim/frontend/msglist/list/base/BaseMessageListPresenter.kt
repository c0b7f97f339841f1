/*
 * Keeps a newest-first list of conversations for one channel and publishes copies of it through
 * LiveData. Subclasses fill messageList in fetchMessageList and are responsible for resetting
 * loading and hasMore. Message pushes merge rows in place, while the listed notice pushes reload
 * the first page. Every LiveData here is written with postValue, so observers may see only the
 * latest of several quick posts. Push and online status subscriptions are held in disposables
 * until onCleared.
 */
package com.youzan.mobile.zanim.frontend.msglist.list.base

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.frontend.msglist.list.MessageItemEntity
import com.youzan.mobile.zanim.frontend.msglist.list.MessageListRepository
import com.youzan.mobile.zanim.frontend.msglist.list.prepareForUI
import com.youzan.mobile.zanim.frontend.msglist.online.MobileOnlineStatus
import com.youzan.mobile.zanim.frontend.summary.remote.SummaryService
import com.youzan.mobile.zanim.frontend.summary.remote.SummarySettingResponse
import com.youzan.mobile.zanim.internal.RemoteProtocol
import com.youzan.mobile.zanim.model.notice.ConversationExpiredNotice
import com.youzan.mobile.zanim.state.OnlineStatusService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * What the conversation lists (all conversations, starred ones) share: the paged list kept in
 * messageList, live updates from message and notice pushes, the online status, deleting and
 * starring conversations, and the shop and summary settings that opening a conversation needs.
 * Subclasses only say how a page is fetched.
 */
@SuppressLint("CheckResult")
abstract class BaseMessageListPresenter(
        app: Application,
        val channel: String,
        private val ignoreOnlineStatus: Boolean,
        private val repository: MessageListRepository
) : AndroidViewModel(app) {

    protected val messageList = mutableListOf<MessageItemEntity>()

    /**
     * loadMore stops asking for pages once this is false; initRefresh sets it back to true.
     */
    var hasMore = true
        protected set

    var loading = false
        /**
         * Every change is mirrored to loadingLive so the UI can show progress; postValue allows
         * setting it from any thread.
         */
        protected set(value) {
            field = value
            loadingLive.postValue(value)
        }

    val isLoading: Boolean
        get() = loading

    /**
     * first is the clearCache flag passed to refreshMessageList, second a snapshot of the list.
     */
    private val messageListLive = MutableLiveData<Pair<Boolean, List<MessageItemEntity>>>()
    private val onlineStatusLive = MutableLiveData<MobileOnlineStatus>()
    private val nextReceiverLive = MutableLiveData<String>()
    private val refreshReceptionLive = MutableLiveData<Unit>()
    private val loadingLive = MutableLiveData<Boolean>()
    private val errLive = MutableLiveData<String>()

    private val _summarySettings = MutableLiveData<SummarySettingResponse.Settings>()
    val summarySettings: LiveData<SummarySettingResponse.Settings>
        get() = _summarySettings

    /**
     * Conversations that ended by timeout since they were last opened; opening one takes it out.
     */
    private val timeoutRecords = mutableSetOf<String>()

    /**
     * Stays false until fetchGlobalShopSetting gets a response that says otherwise.
     */
    private var inBlackList = false

    private val summaryAPI by lazy { CarmenServiceFactory.createOauthEntry(SummaryService::class.java) }

    private val disposables = CompositeDisposable()

    init {
        disposables.add(repository.registerMessagePush()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ message ->
                    val entity = MessageItemEntity(message).prepareForUI()
                    // A pushed message replaces the row of its conversation rather than adding a
                    // second row for it.
                    val old = messageList.firstOrNull { it.conversationId == entity.conversationId }
                    if (old != null) {
                        messageList.remove(old)
                        // Own messages keep the unread count, others add one. An old unread of 3
                        // becomes 4 for a customer message and stays 3 for a reply sent from this
                        // side.
                        entity.unread = if (message.isSelf) old.unread else old.unread + 1
                        // These come from the old row, as do the nickname and avatar when the new
                        // entity lacks them, so the merged row keeps what it showed before.
                        entity.isStar = old.isStar
                        entity.kdtId = old.kdtId
                        entity.expireInfo = old.expireInfo
                        if (entity.nickname.isNullOrEmpty()) entity.nickname = old.nickname
                        if (entity.avatar.isNullOrEmpty()) entity.avatar = old.avatar
                    } else if (message.isSelf) {
                        entity.unread = 0
                    }
                    // Inserted at the front, though refreshMessageList re-sorts by time anyway.
                    messageList.add(0, entity)
                    refreshMessageList()
                }, { it.printStackTrace() }))
        disposables.add(repository.registerNoticePush()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ notice ->
                    when (notice.noticeType) {
                        "conversationExpired" -> {
                            val conversationId = (notice as? ConversationExpiredNotice)?.conversationId
                            // Recorded only when summary settings are loaded with timeout prompts
                            // on; until fetchSummarySettings delivers, expiries are not recorded.
                            if (conversationId != null && _summarySettings.value?.timeoutPromptEnabled == true) {
                                timeoutRecords.add(conversationId)
                            }
                            // Expiry, cleared unread, customer transfer, admin join or leave and
                            // entering reception all reload the first page; other notice types
                            // change nothing.
                            initRefresh()
                        }
                        RemoteProtocol.NOTICE_TYPE_CLEAR_UNREAD,
                        RemoteProtocol.NOTICE_TYPE_TRANSFER_CUSTOMER,
                        RemoteProtocol.NOTICE_TYPE_ADMIN_INVITE,
                        RemoteProtocol.NOTICE_TYPE_ADMIN_LEAVE,
                        "enterReception" -> initRefresh()
                    }
                }, { it.printStackTrace() }))
        // With ignoreOnlineStatus the status is fixed to ONLINE and no status push is registered.
        if (ignoreOnlineStatus) {
            onlineStatusLive.postValue(MobileOnlineStatus.ONLINE)
        } else {
            // postValue works from whatever thread the push emits on.
            disposables.add(OnlineStatusService.registerOnlineStatusPush(channel)
                    .subscribe({ onlineStatusLive.postValue(it.mobileOnlineStatus()) }, { it.printStackTrace() }))
        }
    }

    /**
     * Fetches the first page (clearMessageList) or the next one and adds it to messageList.
     */
    abstract fun fetchMessageList(clearMessageList: Boolean)

    fun initRefresh() {
        // Unlike loadMore it does not check loading, so a refresh always starts, even while a page
        // is still loading.
        loading = true
        hasMore = true
        fetchMessageList(true)
    }

    fun loadMore() {
        // Ignored while a fetch runs or after the last page, so repeated scroll events cannot
        // request the same page twice.
        if (loading || !hasMore) return
        loading = true
        fetchMessageList(false)
    }

    /**
     * Publishes messageList, newest first. clearCache tells the list to rebind every row.
     */
    open fun refreshMessageList(clearCache: Boolean = false) {
        // Sorted in place before copying, so messageList itself stays newest-first. The copy keeps
        // observers from seeing later mutations.
        messageList.sortByDescending { it.lastMessageTimeLong }
        messageListLive.postValue(Pair(clearCache, messageList.toList()))
    }

    fun refreshReception() {
        refreshReceptionLive.postValue(Unit)
    }

    fun onError(throwable: Throwable) {
        errLive.postValue(throwable.message ?: "")
    }

    fun deleteConversation(conversationId: String?) {
        // A null id does nothing.
        val id = conversationId ?: return
        repository.deleteConversation(id, channel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only after the server confirms, the row is dropped locally, every row
                    // rebinds, reception is told to refresh and the next receptionist is looked
                    // up.
                    messageList.removeAll { it.conversationId == id }
                    refreshMessageList(true)
                    refreshReception()
                    nextReceiver(id)
                }, {
                    onError(it)
                })
    }

    private fun nextReceiver(conversationId: String) {
        repository.nextReceiver(conversationId, channel)
                .subscribe({
                    // Only a non-empty receptionist is published; otherwise observers hear
                    // nothing.
                    if (!it.receptionist.isNullOrEmpty()) nextReceiverLive.postValue(it.receptionist)
                }, { it.printStackTrace() })
    }

    fun setConversationStar(entity: MessageItemEntity, isStar: Boolean, done: () -> Unit = {}) {
        val id = entity.conversationId ?: return
        repository.setConversationStar(id, channel, isStar)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Updates the local row without refetching; a conversation no longer in the
                    // list is simply skipped.
                    messageList.firstOrNull { it.conversationId == id }?.isStar = isStar
                    refreshMessageList(true)
                    done()
                }, {
                    onError(it)
                })
    }

    /**
     * For lists of starred conversations: with removeWhenUnstar an unstarred one leaves the list.
     */
    fun setConversationStar(entity: MessageItemEntity, isStar: Boolean, removeWhenUnstar: Boolean) {
        // Removal runs in done, so it happens only after the star change succeeded, and only when
        // unstarring.
        setConversationStar(entity, isStar) {
            if (removeWhenUnstar && !isStar) {
                messageList.removeAll { it.conversationId == entity.conversationId }
                refreshMessageList(true)
            }
        }
    }

    /**
     * True at most once per expiry: the first call removes the record, so a second call for the
     * same id returns false, and null returns false.
     */
    fun pickTimeoutRecords(conversationId: String?): Boolean = timeoutRecords.remove(conversationId)

    fun shopInBlackList(): Boolean = inBlackList

    fun fetchGlobalShopSetting() {
        repository.getShopSetting()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A missing body or response counts as not blacklisted.
                    inBlackList = it.body()?.response?.inBlackList ?: false
                }, { it.printStackTrace() })
    }

    fun fetchSummarySettings() {
        summaryAPI.getSettings()
                .compose(RemoteTransformer(getApplication()))
                .subscribe({
                    // These settings feed the timeout check in the notice handler.
                    _summarySettings.postValue(it.settings)
                }, { it.printStackTrace() })
    }

    /**
     * Fetches the consult of a conversation and its current summary, then hands the consult id,
     * the conversation id and the summary (remark, selectedIds, selectedNames) to result.
     */
    fun showConsult(conversationId: String?, result: (Long, String, Bundle) -> Unit) {
        val id = conversationId ?: return
        // Three steps: conversation id to consult id, consult id to summary, summary to a Bundle.
        summaryAPI.getConsultId(id)
                .compose(RemoteTransformer(getApplication()))
                .map { it.consult.consultId }
                .flatMap { consultId ->
                    summaryAPI.getSummaryInfo(consultId)
                            .compose(RemoteTransformer(getApplication()))
                            .map { Pair(consultId, it.response) }
                }
                .map { (consultId, summary) ->
                    val bundle = Bundle()
                    bundle.putString("remark", summary.remark)
                    val textPaint = TextPaint()
                    val selectedIds = mutableListOf<Long>()
                    val selectedNames = mutableListOf<String>()
                    // Each entry is a path of categories ending in a leaf, whose id is the one
                    // selected. The label joins every level, with each name shortened to 40 px as
                    // measured by a default TextPaint. For example, path A, B, C gives C's id and
                    // "A / B / C". An empty path is skipped.
                    summary.categoryList?.forEach { path ->
                        val leaf = path.lastOrNull() ?: return@forEach
                        selectedIds.add(leaf.id)
                        selectedNames.add(TextUtils.join(" / ", path.map {
                            TextUtils.ellipsize(it.name ?: "", textPaint, 40f, TextUtils.TruncateAt.END).toString()
                        }))
                    }
                    // Ids and names stay index-aligned because both are appended once per
                    // non-empty path.
                    bundle.putLongArray("selectedIds", selectedIds.toLongArray())
                    bundle.putStringArrayList("selectedNames", ArrayList(selectedNames))
                    Pair(consultId, bundle)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (consultId, bundle) ->
                    result(consultId, id, bundle)
                }, {
                    // A failure in any step reaches onError, and result is not called.
                    onError(it)
                })
    }

    fun whenMessageListChanged(): LiveData<Pair<Boolean, List<MessageItemEntity>>> = messageListLive

    fun whenOnlineStatusChanged(): LiveData<MobileOnlineStatus> = onlineStatusLive

    fun whenGotNextReceiver(): LiveData<String> = nextReceiverLive

    fun whenShouldRefreshReception(): LiveData<Unit> = refreshReceptionLive

    fun loadingLive(): LiveData<Boolean> = loadingLive

    fun whenErr(): LiveData<String> = errLive

    override fun onCleared() {
        // Stops the message, notice and online status subscriptions.
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        const val MESSAGE_LIST_PAGE_SIZE = 20
    }
}
