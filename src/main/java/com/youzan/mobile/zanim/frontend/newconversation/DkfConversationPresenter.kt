/*
 * Runs one chat conversation for the UI: it turns server pushes into list updates, sends outgoing
 * messages of several kinds, and feeds paged history to the screen. Every send builds a local
 * Message with msgId 0 and a requestId, appends it through dataSource, then sends it over
 * socketApi. It broadcasts delivery_state 1 or 2 and swaps the entity with that requestId for the
 * server copy, or hands the failure to doOnError. Messages from others that scroll into view are
 * queued and sent as read in batches by a one-second timer. onCleared stops the push subscriptions
 * and the timer, and the LiveData fields carry settings, summary and consult results back to
 * observers.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextPaint
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.youzan.mobile.remote.ApiServiceFactory
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.ErrorCheckerTransformer
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.DkfLifecycleRegisty
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.MessageException
import com.youzan.mobile.zanim.Response
import com.youzan.mobile.zanim.SingleLiveEvent
import com.youzan.mobile.zanim.StateChange
import com.youzan.mobile.zanim.ZanIM
import com.youzan.mobile.zanim.analysisKdtIdPair
import com.youzan.mobile.zanim.analysisSourceTypePair
import com.youzan.mobile.zanim.analysisUserIdPair
import com.youzan.mobile.zanim.api.IMSocketApi
import com.youzan.mobile.zanim.config.IMBugCollectConfig
import com.youzan.mobile.zanim.ext.subscribeSafely
import com.youzan.mobile.zanim.ext.toBuilder
import com.youzan.mobile.zanim.ext.toast
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.model.EvaluationResult
import com.youzan.mobile.zanim.frontend.conversation.remote.CouponAPI
import com.youzan.mobile.zanim.frontend.conversation.remote.DownloadAPI
import com.youzan.mobile.zanim.frontend.conversation.remote.EvaluationAPI
import com.youzan.mobile.zanim.frontend.conversation.remote.MediaAPI
import com.youzan.mobile.zanim.frontend.conversation.remote.QrCodeAPI
import com.youzan.mobile.zanim.frontend.conversation.remote.VideoAPI
import com.youzan.mobile.zanim.frontend.conversation.remote.response.ConfigResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.CouponItem
import com.youzan.mobile.zanim.frontend.conversation.remote.response.CouponResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationConfigResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationRecordListResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationSaveResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvalutaionWechatResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.TokenResponse
import com.youzan.mobile.zanim.frontend.conversation.repository.ConversationDataSourceFactory
import com.youzan.mobile.zanim.frontend.conversation.repository.ConversationDataSourceParam
import com.youzan.mobile.zanim.frontend.newconversation.base.BaseConversationPresenter
import com.youzan.mobile.zanim.frontend.newconversation.base.UniqueIdProvider
import com.youzan.mobile.zanim.frontend.newconversation.menubar.MenuBarCoupon
import com.youzan.mobile.zanim.frontend.newconversation.menubar.MenuBarItem
import com.youzan.mobile.zanim.frontend.settings.IMSettings
import com.youzan.mobile.zanim.frontend.summary.remote.CategoryResponse
import com.youzan.mobile.zanim.frontend.summary.remote.SummaryService
import com.youzan.mobile.zanim.frontend.summary.remote.SummarySettingResponse
import com.youzan.mobile.zanim.frontend.transfer.Admin
import com.youzan.mobile.zanim.frontend.transfer.TransferCustomerActivity
import com.youzan.mobile.zanim.frontend.uploader.MediaUploadArgument
import com.youzan.mobile.zanim.frontend.uploader.MediaUploader
import com.youzan.mobile.zanim.getBasicParamsWith
import com.youzan.mobile.zanim.imAnalysisTrackInternal
import com.youzan.mobile.zanim.impermission.IMPermissionManager
import com.youzan.mobile.zanim.internal.RemoteProtocol
import com.youzan.mobile.zanim.model.Message
import com.youzan.mobile.zanim.model.getLabel
import com.youzan.mobile.zanim.model.message.MessageFAQ
import com.youzan.mobile.zanim.model.message.MessageVideo
import com.youzan.mobile.zanim.model.notice.MarkReadCursorNotice
import com.youzan.mobile.zanim.model.notice.Notice
import com.youzan.mobile.zanim.model.notice.ReplaceMessageNotice
import com.youzan.mobile.zanim.model.notice.RevertMessageNotice
import com.youzan.mobile.zanim.model.summary.Category
import com.youzan.mobile.zanim.remote.response.UploadResponse
import com.youzan.mobile.zanim.state.AdminIdStore
import com.youzan.mobile.zanim.util.DownloadUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.Sticker
import java.io.File
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Per-conversation presenter; err, when given, receives failures from the self-service menu calls
 * and fetchAutoCommentInfo and is passed into the paging data source, and goodsToSend is passed
 * into the data source parameters unchanged.
 */
@SuppressLint("CheckResult")
class DkfConversationPresenter(
    val app: Application,
    val conversationId: String,
    val channel: String,
    val userType: String,
    val err: ((Throwable) -> Unit)?,
    val goodsToSend: List<Message>?
) : BaseConversationPresenter(app) {

    internal val factory: Factory = Factory.get()
    internal val api: ZanIM = factory.api
    internal val socketApi: IMSocketApi = factory.socketApi
    internal val gson: Gson = factory.gson
    /**
     * A missing api token becomes an empty string here, and the field is read once when the
     * presenter is built.
     */
    internal val token: String = Factory.get().api.token ?: ""
    /**
     * Used both as the page size and as the initial load hint, so the first load asks for 20
     * entries, the same as every later page.
     */
    val PAGE_SIZE = 20
    val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(app)

    val messageList = mutableListOf<MessageEntity>()

    /**
     * sendMediaMessage, sendMessage and sendSticker put this value in senderAvatar;
     * sendGoodsToSendMessage sets no senderAvatar.
     */
    private val senderAvatar: String by lazy {
        ""
    }

    /**
     * The setter is visible for tests so the upload-token source can be swapped; getMediaToken is
     * the only reader here.
     */
    @set:VisibleForTesting
    internal var mediaAPI: MediaAPI = CarmenServiceFactory
        .createOauthEntry(MediaAPI::class.java)

    internal val summaryAPI: SummaryService = CarmenServiceFactory
            .createOauthEntry(SummaryService::class.java)

    internal val evaluationAPI: EvaluationAPI = CarmenServiceFactory
            .createOauthEntry(EvaluationAPI::class.java)

    /**
     * Built with createEntry, not createOauthEntry like the other services; it supplies video
     * upload tokens and the membership config calls.
     */
    internal var videoAPI: VideoAPI = ApiServiceFactory
            .createEntry(VideoAPI::class.java)

    /**
     * getMembership posts the raw response body here, which can be null when the body is missing.
     */
    internal val configResponse = MutableLiveData<ConfigResponse>()
    internal val autoCommentLive = MutableLiveData<Boolean>()
    /**
     * Set to true when a send fails with OUT_DATED and back to false on every incoming message in
     * receiveMessage.
     */
    internal val messageExpireLive = MutableLiveData<Boolean>()
    /**
     * Receives the exception message when a send fails with MINIPROGRAM_SEND_LIMIT.
     */
    internal val miniprogramAlertLive = MutableLiveData<String>()
    /**
     * Posted with the receptionist returned by nextReceiver; failures post nothing.
     */
    internal val nextReceiverLive = MutableLiveData<String>()

    /**
     * Fired by fetchConsultInfo with a Bundle holding "remark", "selectedIds" and "selectedNames";
     * the public mutable field is the writer and summaryCommand below is the read-only view.
     */
    val _summaryCommand = SingleLiveEvent<Bundle>()
    internal val summaryCommand: LiveData<Bundle>
        get() = _summaryCommand

    /**
     * Set with value (not postValue) inside fetchConsultInfo before the summary lookup switches to
     * the io scheduler.
     */
    val _consultIdContainer = MutableLiveData<Long>()
    internal val consultIdContainer: LiveData<Long>
        get() = _consultIdContainer
    val _consultModeContainer = MutableLiveData<String>()
    internal val consultModeContainer: LiveData<String>
        get() = _consultModeContainer

    var messageLoading = false

    /**
     * Filled by fetchSummarySettings; receiveMessage reads quitPromptEnabled from it to decide
     * whether to fetch consult info.
     */
    val _summarySettings: MutableLiveData<SummarySettingResponse.Settings> = MutableLiveData()
    internal val summarySettings: LiveData<SummarySettingResponse.Settings>
        get() = _summarySettings

    /**
     * addPendingAction appends here, so sendPendingMessage stores a send instead of running it;
     * nothing in this class runs or clears the list.
     */
    @JvmField
    val pendingActionsAfterFetchMessage: MutableList<() -> Unit> = mutableListOf()

    /**
     * Copied from the membership response in getMembership and stays 0 until that call succeeds,
     * as does currentTime below.
     */
    var validTimeInterval: Long = 0

    var currentTime: Long = 0

    /**
     * Receives throwables from doOnError, sendSticker and sendQrCode; created on first use.
     */
    private val bugCollectConfig: IMBugCollectConfig? by lazy {
        BugCollectConfigProvider()
    }

    /**
     * 每秒将累积的未读消息批量标记为已读。
     */
    private val unreadMessageListCleaner: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    /**
     * Producer is onRecyclerviewItemSeen and consumer is markMessageRead on the timer thread,
     * hence a concurrent queue.
     */
    private val unreadMessageList = ConcurrentLinkedQueue<MessageEntity>()
    /**
     * Entities whose mark-read request succeeded; onRecyclerviewItemSeen compares by msgId against
     * this list so a message is not reported twice.
     */
    private val messageRead = CopyOnWriteArrayList<MessageEntity>()

    /**
     * These five subscriptions are opened in init and disposed together in onCleared.
     */
    private val pushDispose: Disposable
    @VisibleForTesting
    private var connectChangeDisposable: Disposable
    private val readCursorDisposable: Disposable
    private val revertDisposable: Disposable
    private val replaceMessageDisposable: Disposable
    /**
     * The four filter flags are set in init as the inverse of the matching IMSettings switches, so
     * a disabled setting means true here.
     */
    var filterAutoReplyMessage = false
    var filterOperationMessage = false
    var filterWeChatFansMessage = false
    var filterWeChatTemplateMessage = false

    private val sourceFactory: ConversationDataSourceFactory

    internal val messagePagedListLiveData: LiveData<PagedList<MessageEntity>>

    /**
     * Order matters: push subscriptions start first, then the paging factory and LiveData are
     * built, then the startup fetches run and the read timer starts, because the timer calls
     * markMessageRead at once with a zero delay.
     */
    init {
        // Ordinary chat pushes: successful responses are parsed into a Message and, if they belong
        // to this conversation and are not notices, passed to receiveMessage; retry resubscribes
        // after any error in the chain, such as a body Gson cannot parse.
        pushDispose = api.pushObservable()
                .filter {
                    true
                }
                .filter {
                    it.success
                }
                .map { response: Response? ->
                    gson.fromJson(response?.body, Message::class.java)
                }
                .filter {
                    // conversationId is a non-null String, so a null parse result fails this check
                    // as well as a message from another conversation.
                    it?.conversationId == conversationId
                }
                .filter {
                    // Notices go to the three subscriptions below, which read the notice type from
                    // the content.
                    it?.messageType != "notice"
                }
                .doOnError {
                    "Error Occur in ${this.javaClass.simpleName}"
                }
                .retry()
                .subscribe({
                    receiveMessage(it)
                }, {
                })

        // On each connection change that reports connected (a null state counts as disconnected),
        // compensateMessage is called on the current dataSource, if any, on the single-thread
        // scheduler.
        connectChangeDisposable = api.connectChangeObservable()
                .observeOn(Schedulers.single())
                .filter {
                    (it as StateChange?)?.connected ?: false
                }
                .subscribe({
                    this.dataSource?.compensateMessage()
                },
                        {
                        })

        // Read-cursor notices: the push body is parsed as a Message, its content as a Notice, and
        // only MarkReadCursorNotice instances go on.
        readCursorDisposable = api.pushObservable()
                .filter {
                    it.success
                }.filter {
                    true
                }.map { response: Response? ->
                    gson.fromJson(response?.body,
                            Message::class.java)
                }.filter {
                    it?.messageType == "notice"
                }.map { notice: Message? ->
                    gson.fromJson(notice?.content,
                            Notice::class.java)
                }.filter {
                    it is MarkReadCursorNotice
                }.map {
                    it as MarkReadCursorNotice
                }.subscribeSafely {
                    val msgIds = it.msgIds
                    // Every loaded entity whose msgId is in msgIds gets isRead = true in place;
                    // for msgIds [5, 7], entities 5 and 7 change and the rest keep their state.
                    this.dataSource?.replaceMessages({ entity -> msgIds.contains(entity.message.msgId) },
                            { entity -> entity.apply { message.isRead = true } })
                }

        // Recall notices: the recalled message is parsed from notice.message and replaces the
        // loaded entity with the same msgId with a new MessageEntity.
        revertDisposable = api.pushObservable()
                .filter {
                    it.success
                }.map { response: Response? ->
                    gson.fromJson(response?.body,
                            Message::class.java)
                }.filter {
                    it.messageType == "notice"
                }.map { notice: Message? ->
                    gson.fromJson(notice?.content,
                            Notice::class.java)
                }.filter {
                    it?.noticeType == RemoteProtocol.NOTICE_TYPE_RECALL_MESSAGE
                }.map {
                    it as RevertMessageNotice
                }.filter {
                    true
                }.map { notice: RevertMessageNotice ->
                    gson.fromJson(notice.message!!, Message::class.java)
                }.subscribeSafely { message ->
                    this.dataSource?.replaceMessages({ it.message.msgId == message.msgId }, { MessageEntity(message) })
                }


        // Same path as the recall subscription but for NOTICE_TYPE_REPLACE_MESSAGE, and this chain
        // does not check response.success.
        replaceMessageDisposable = api.pushObservable()
                .filter {
                    (1 == 1)
                }
                .map { response: Response? ->
                    gson.fromJson(response?.body,
                            Message::class.java)
                }
                .filter {
                    it?.messageType == "notice"
                }.map { notice: Message? ->
                    gson.fromJson(notice?.content,
                            Notice::class.java)
                }.filter {
                    it?.noticeType == RemoteProtocol.NOTICE_TYPE_REPLACE_MESSAGE
                }.map {
                    it as ReplaceMessageNotice
                }
                .filter {
                    (1 == 1)
                }
                .map { notice: ReplaceMessageNotice ->
                    gson.fromJson(notice.message!!, Message::class.java)
                }
                .subscribeSafely { message ->
                    this.dataSource?.replaceMessages({ it.message.msgId == message.msgId }, { MessageEntity(message) })
                }

        // Read once here, so later changes to these settings do not reach an existing presenter.
        val settings = IMSettings(app)
        filterAutoReplyMessage = !settings.wechatAutoReplyEnabled
        filterOperationMessage = !settings.wechatCustomerOperationEnabled
        filterWeChatFansMessage = !settings.wechatFansMessageEnable
        filterWeChatTemplateMessage = !settings.wechatTemplateMessageEnable

        // HistoryFetcher wraps this presenter; goodsToSend and err go to the data source
        // unchanged.
        val param = ConversationDataSourceParam(
                fetcher = HistoryFetcher(this),
                goodsToSend = goodsToSend,
                err = err
        )
        // The factory also keeps this presenter as dataSourceFetcher, so data sources it creates
        // call back into this instance.
        sourceFactory = ConversationDataSourceFactory(param).apply {
            dataSourceFetcher = this@DkfConversationPresenter
        }

        // With placeholders off, the PagedList holds only loaded entries, so indexes from the list
        // match positions in dataSource.messages used by onRecyclerviewItemSeen.
        val messagePagedListLiveDataBuilder = LivePagedListBuilder(this.sourceFactory,
                PagedList.Config.Builder()
                        .setPageSize(PAGE_SIZE)
                        .setInitialLoadSizeHint(PAGE_SIZE)
                        .setEnablePlaceholders(false)
                        .build())

        messagePagedListLiveData = messagePagedListLiveDataBuilder.build()

        // Both calls start network requests at construction; their results reach the UI only
        // through configResponse and summarySettings.
        getMembership()
        fetchSummarySettings()
        IMPermissionManager.fetchPermissionSetting(application)

        // Initial delay 0 and period 1 second on the pool's single thread, so at most one
        // markMessageRead runs at a time; it stops when onCleared shuts the executor down.
        unreadMessageListCleaner.scheduleAtFixedRate({
            markMessageRead()
        }, 0, 1, TimeUnit.SECONDS)
    }

    /**
     * Uploads a local file, then sends a message pointing at the uploaded copy. The placeholder
     * carries the uri as content and contentUri so it can show the local file during upload, and
     * the token fetcher is chosen by messageType. A failure at any step, from token to send, ends
     * in the error branch and doOnError.
     */
    fun sendMediaMessage(
            uri: Uri,
            messageType: String,
            map: Map<String, Any>?,
            requestId: String = UniqueIdProvider.createUniqueRequestId()
    ) {
        val message = Message(
                msgId = 0L,
                messageType = messageType,
                content = uri.toString(),
                contentUri = uri,
                createTime = System.currentTimeMillis(),
                operateTime = System.currentTimeMillis(),
                isSelf = true,
                conversationId = conversationId,
                source = userType,
                senderAvatar = senderAvatar,
                requestId = requestId,
                isRead = false
        )
        // Progress callback from MediaUploader with bytes written and total length; it updates
        // only the entity whose requestId matches, and returns Unit so it fits the uploader's
        // callback type.
        val updateProgress = { wrote: Long, length: Long ->
            dataSource?.replaceMessage({ it.message.requestId == requestId }, DkfConversationPresenterSendMediaMessageUpdateProgress1Result2(wrote, length))
            Unit
        }

        // map.orEmpty() turns a null map into an empty one for both the upload and the placeholder
        // meta.
        MediaUploader(mediaUploadTokenFetcher(messageType), updateProgress)
                .uploadMedia(application, uri, messageType, map.orEmpty())
                .doOnSubscribe {
                    // The placeholder is appended when the chain is subscribed, before the upload
                    // starts, with progress 0 of 0 and the caller's map as its meta, so later
                    // progress updates and the final replace find it by requestId.
                    dataSource?.appendMessage(MessageEntity(message, 0, 0, map.orEmpty().toMutableMap()))
                }
                .flatMap { uploadData ->
                    if (uploadData.mediaUploadArgs == null) {
                        // A missing upload argument becomes a FileNotFoundException ("file not
                        // found") that follows the normal error path: broadcast delivery_state 2,
                        // then doOnError.
                        throw FileNotFoundException("文件找不到")
                    }
                    // Upload only stores the file; afterMediaUploadOk builds the content from the
                    // returned URL and metadata and does the actual socket send.
                    afterMediaUploadOk(uploadData, uri, messageType, uploadData.mediaUploadArgs, message)
                }
                .doOnNext {
                    "doOnNext ${Factory.get().gson.toJson(it)}"
                    // The broadcast carries the local message object (msgId 0), not the server
                    // copy, with delivery_state 1 for success.
                    val localBroadcastIntent = Intent(
                            "com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment.SendMessage"
                    )
                    localBroadcastIntent.putExtra("message_entity", message)
                    localBroadcastIntent.putExtra("delivery_state", 1)
                    localBroadcastManager.sendBroadcast(localBroadcastIntent)
                }
                .doOnError {
                    // doOnError runs before the subscriber's error handler, so the failure
                    // broadcast with delivery_state 2 goes out before doOnError marks the entity.
                    val localBroadcastIntent = Intent(
                            "com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment.SendMessage"
                    )
                    localBroadcastIntent.putExtra("message_entity", message)
                    localBroadcastIntent.putExtra("delivery_state", 2)
                    localBroadcastManager.sendBroadcast(localBroadcastIntent)
                }
                .subscribe({ sent ->
                    dataSource?.replaceMessages({ it.message.requestId == requestId }, { MessageEntity(sent, deliveryState = 1) })
                    // The analytics event is recorded only after a successful send, tagged with
                    // the media type.
                    application.imAnalysisTrackInternal(Analysis.ZIM_MESSAGE_SEND_CLICK, getBasicParamsWith("msgtype", messageType))
                }, {
                    it.message
                    it.printStackTrace()
                    doOnError(it, requestId)
                })
    }

    /**
     * Sends text-like content without upload: the entity appended on subscribe is later replaced,
     * matched by requestId, with the server copy at deliveryState 1, or marked failed through
     * doOnError. Callers that pass the same requestId twice make both sends match the same
     * entities.
     */
    fun sendMessage(
            inputContent: String,
            msgType: String,
            requestId: String = UniqueIdProvider.createUniqueRequestId()) {

        val message = Message(
                msgId = 0L,
                messageType = msgType,
                content = inputContent,
                createTime = System.currentTimeMillis(),
                operateTime = System.currentTimeMillis(),
                isSelf = true,
                conversationId = conversationId,
                source = userType,
                senderAvatar = senderAvatar,
                requestId = requestId,
                isRead = false
        )

        // Nothing happens until subscribe below, so the append in doOnSubscribe always runs before
        // any reply can arrive.
        socketApi.sendMessage(message, channel)
                .doOnSubscribe {
                    dataSource?.appendMessage(MessageEntity(message))
                }
                .doOnNext {
                    val localBroadcastIntent = Intent(
                            "com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment.SendMessage"
                    )
                    localBroadcastIntent.putExtra("message_entity", message)
                    localBroadcastIntent.putExtra("delivery_state", 1)
                    localBroadcastManager.sendBroadcast(localBroadcastIntent)
                }
                .doOnError {
                    val localBroadcastIntent = Intent(
                            "com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment.SendMessage"
                    )
                    localBroadcastIntent.putExtra("message_entity", message)
                    localBroadcastIntent.putExtra("delivery_state", 2)
                    localBroadcastManager.sendBroadcast(localBroadcastIntent)
                }
                .subscribe({ sent ->
                    dataSource?.replaceMessages({ it.message.requestId == requestId }, { MessageEntity(sent, deliveryState = 1) })
                    application.imAnalysisTrackInternal(Analysis.ZIM_MESSAGE_SEND_CLICK, getBasicParamsWith("msgtype", msgType))
                }, {
                    doOnError(it, requestId)
                })
    }

    /**
     * Resends a goods card: type "card", content and conversationId taken from the given message,
     * and a requestId from socketApi.createUniqueId rather than UniqueIdProvider. Unlike
     * sendMessage it records no analytics event on success.
     */
    fun sendGoodsToSendMessage(message: Message) {
        val requestId = socketApi.createUniqueId()
        val goodsMessage = Message(
                msgId = 0L,
                messageType = "card",
                content = message.content,
                createTime = System.currentTimeMillis(),
                operateTime = System.currentTimeMillis(),
                isSelf = true,
                conversationId = message.conversationId,
                source = userType,
                requestId = requestId,
                isRead = false
        )

        // The socket send is subscribed on the Android main thread.
        socketApi.sendMessage(goodsMessage, channel)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    dataSource?.appendMessage(MessageEntity(goodsMessage))
                }
                .doOnNext {
                    val localBroadcastIntent = Intent(
                            "com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment.SendMessage"
                    )
                    localBroadcastIntent.putExtra("message_entity", goodsMessage)
                    localBroadcastIntent.putExtra("delivery_state", 1)
                    localBroadcastManager.sendBroadcast(localBroadcastIntent)
                }
                .doOnError {
                    val localBroadcastIntent = Intent(
                            "com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment.SendMessage"
                    )
                    localBroadcastIntent.putExtra("message_entity", goodsMessage)
                    localBroadcastIntent.putExtra("delivery_state", 2)
                    localBroadcastManager.sendBroadcast(localBroadcastIntent)
                }
                .subscribe({ sent ->
                    dataSource?.replaceMessages({ it.message.requestId == requestId }, { MessageEntity(sent, deliveryState = 1) })
                }, {
                    doOnError(it, requestId)
                })
    }

    /**
     * Shortcut for sendMessage with type "text".
     */
    fun sendTextMessage(inputContent: String, requestId: String = UniqueIdProvider.createUniqueRequestId()) =
            sendMessage(inputContent, "text", requestId)

    /**
     * Stores the send in pendingActionsAfterFetchMessage instead of running it; the default
     * requestId is evaluated now, so the id is fixed when the action is queued.
     */
    fun sendPendingMessage(inputContent: String, msgType: String, requestId: String = UniqueIdProvider.createUniqueRequestId()) = addPendingAction {
        sendMessage(inputContent, msgType, requestId)
    }

    /**
     * Turns an upload result into the message to send, by type. Image: URL plus fragment
     * width=640&height=480 for meta {"width":640,"height":480}. Voice: URL plus fragment
     * duration=<value>. Video: JSON of a MessageVideo. Any other type yields an error Observable.
     */
    private fun afterMediaUploadOk(data: UploadResponse.Data, uri: Uri, messageType: String, mediaUploadArgs: MediaUploadArgument?, message: Message): Observable<Message> =
            when (messageType) {
                "image" -> {
                    // Gson parses the meta into an untyped Map, where numbers arrive as Double,
                    // which is why the dimensions are cast to Double and then truncated with
                    // toInt.
                    val url = data.attachmentFullUrl
                    val meta = gson.fromJson(data.meta, Map::class.java) as Map<String, Any>
                    val width = (meta["width"] as Double).toInt()
                    val height = (meta["height"] as Double).toInt()
                    val targetContent = Uri.parse(url).toBuilder().fragment(
                            "width=$width&height=$height"
                    ).build().toString()
                    // Only the image branch clears contentUri, so the sent message refers to the
                    // remote URL alone.
                    socketApi.sendMessage(message.copy(content = targetContent, contentUri = null), channel)
                }
                "voice" -> {
                    val url = data.attachmentFullUrl
                    val meta = gson.fromJson(data.meta, Map::class.java) as Map<String, Any>
                    // The value is whatever Gson produced, so a JSON duration of 3 ends up as
                    // "duration=3.0".
                    val duration = "duration=${(meta["audio"] as Map<String, Any>)["duration"]}"
                    val targetContent = Uri.parse(url).toBuilder().fragment(
                            duration
                    ).build().toString()
                    socketApi.sendMessage(message.copy(content = targetContent), channel)
                }
                "video" -> {
                    val url = data.attachmentFullUrl
                    val meta = gson.fromJson(data.meta, Map::class.java) as Map<String, Any>
                    // Both a cover URL and upload arguments are required; without the cover the
                    // elvis branch returns "cover url null", without the arguments the let returns
                    // "mediaUploadArgs null".
                    data.videoCoverUri?.let { imgUrl ->
                        if (mediaUploadArgs == null) {
                            return@let Observable.error<Message>(Throwable("mediaUploadArgs null"))
                        }
                        DownloadUtils.interactionName(uri.encodedPath, url!!)
                        val duration = DownloadUtils.getFileName((meta["video"] as Map<String, Any>)["duration"] as String).toInt()
                        // sourceSize divided by 1024, e.g. 2097152 gives 2048; the same value goes
                        // to the analytics "size" field and, as a Double, into MessageVideo.
                        val fileSize = (mediaUploadArgs.mediaUrlMessage.sourceSize / 1024)
                        application.imAnalysisTrackInternal(
                                Analysis.ZIM_VIDEOMESSAGE_SEND_TRANSCRIBE,
                                mapOf(
                                        analysisUserIdPair,
                                        analysisKdtIdPair,
                                        analysisSourceTypePair,
                                        "size" to fileSize

                                )
                        )


                        // The MessageVideo holds the remote URL, the cover URL, the size and the
                        // duration computed above.
                        val messageVideo = MessageVideo(url, imgUrl, fileSize.toDouble(), duration)
                        val messageContentData = mapOf<String, Any?>(
                                "CONTENT_DATA" to messageVideo
                        ).toMutableMap()

                        // The placeholder's meta is replaced with CONTENT_DATA holding the
                        // MessageVideo before the send, so the entry already carries the final
                        // video data while the socket call is pending.
                        dataSource?.replaceMessage({ it.message.requestId == message.requestId }, { it.copy(meta = messageContentData) })
                        val targetContent = gson.toJson(messageVideo)
                        socketApi.sendMessage(message.copy(content = targetContent), channel)
                    } ?: Observable.error<Message>(Throwable("cover url null"))
                }
                else ->
                    Observable.error<Message>(Throwable("token fetcher: unknown type"))
            }

    /**
     * Drains the queue into one batch and sends a single mark-read request with all the msgIds,
     * e.g. three entities queued between ticks give one call with three ids. An empty queue sends
     * nothing. Only a successful reply adds the batch to messageRead; after a failure the entities
     * are in neither list, so onRecyclerviewItemSeen can queue them again.
     */
    private fun markMessageRead() {
        val messages = mutableListOf<MessageEntity>()
        // The timer thread is the only consumer, so poll after isNotEmpty returns an element even
        // while other threads keep adding.
        while (unreadMessageList.isNotEmpty()) {
            messages.add(unreadMessageList.poll())
        }
        if (messages.isNotEmpty()) {
            socketApi.markMessageRead(channel, conversationId,
                    messages.map { it.message.msgId }
            ).subscribeSafely {
                messageRead.addAll(messages)
            }
        }
    }

    /**
     * Returns the upload tokens as a list: one token for image and voice, two for video in the
     * order noted below; unknown types give an error Observable. Both branches subscribe on the io
     * scheduler.
     */
    private fun mediaUploadTokenFetcher(mediaType: String) = when (mediaType) {
        "image", "voice" ->
            getMediaToken(mediaType)
                    .compose(ErrorCheckerTransformer(application))
                    .map { listOf(it.token.orEmpty()) }
                    .subscribeOn(Schedulers.io())
        "video" ->
            videoAPI.getVideoToken().toObservable()
                    .compose(RemoteTransformer(application))
                    // the cover goes up first (image token), then the video
                    .map { listOf(it.token.imageToken, it.token.videoToken) }
                    .subscribeOn(Schedulers.io())
        else ->
            Observable.error<List<String>>(Throwable("token fetcher: unknown type"))
    }

    var INITIALIZE_MESSAGE_ID = 0L
        private set

    /**
     * The queue is unbounded, so offer always succeeds.
     */
    private fun provideUnreadMessageToMarkRead(messageEntity: MessageEntity) {
        unreadMessageList.offer(messageEntity)
    }

    /**
     * Returns an empty list when there is no dataSource yet.
     */
    fun getMessages(): List<MessageEntity> {
        return dataSource?.messages.orEmpty()
    }

    /**
     * Only coupons with attachments produce a notice; the JSON carries coupon_id (as a string),
     * source and id, and the reply and any error are ignored.
     */
    private fun sendCouponSuccessPersistNotice(coupon: CouponItem) {
        if (coupon.attachments != null) {
            val persistNotice = JsonObject().apply {
                addProperty("coupon_id", coupon.id.toString())
                addProperty("source", coupon.attachments.source)
                addProperty("id", coupon.attachments.id)
            }
            socketApi.receiverCouponSuccess(
                    channel,
                    conversationId,
                    DkfConversationArguments.kdtIdForC,
                    persistNotice
            ).subscribe({
            }, {
            })
        }
    }

    /**
     * A null body sends nothing; receiverCoupon uses this for both its success and its failure
     * notices, and getCouponList uses it when there are no activity ids.
     */
    private fun sendFansPersistNotice(body: String?) {
        body?.let {
            socketApi.receiverCouponFailed(channel, conversationId, body).subscribe({
            }, {
            })
        }
    }

    /**
     * Maps every response to a Category, links each entry with a non-zero pid to the entry whose
     * id equals that pid, and returns the first category whose children list is empty. For A(id 1,
     * pid 0) and B(id 2, pid 1), B.parent becomes A. A child or parent missing from the list is
     * left unlinked.
     */
    fun buildCategoryList(categories: List<CategoryResponse>): Category {
        val scopedCategories = categories.map {
            Category(it.name.orEmpty(), it.id)
        }

        categories.filter {
            it.pid != 0L
        }.forEach { categoryResponse ->
            scopedCategories.find { categoryResponse.id == it.id }?.let { child ->
                scopedCategories.find { categoryResponse.pid == it.id }?.let { parent ->
                    child.parent = parent
                }
            }
        }

        // The non-null assertion throws when every category has children, which makes
        // fetchConsultInfo fail through its error callback.
        return scopedCategories.find { it.children.isEmpty() }!!
    }

    /**
     * Disposes all five push subscriptions and shuts the read timer down before the base cleanup;
     * shutdown lets a running markMessageRead finish but starts no new one.
     */
    public override fun onCleared() {
        pushDispose.dispose()
        revertDisposable.dispose()
        replaceMessageDisposable.dispose()
        connectChangeDisposable.dispose()
        readCursorDisposable.dispose()
        unreadMessageListCleaner.shutdown()
        super.onCleared()
    }

    /**
     * Queues the visible, inclusive index range for mark-read; with 10 messages, indexes 3 to 5
     * take subList(3, 6), three entries. Out-of-range indexes return early; fromIndex must not
     * exceed toIndex, since subList then throws.
     */
    fun onRecyclerviewItemSeen(fromIndex: Int, toIndex: Int) {
        "fromIndex: $fromIndex, toIndex: $toIndex"
        val count = dataSource?.messages?.size ?: 0
        if (fromIndex < 0 || toIndex < 0 || fromIndex >= count || toIndex >= count) return

        // Four filters: the message is not from this side, is not already queued, does not have
        // isRead set to true (null counts as unread), and has no msgId already in messageRead.
        dataSource?.messages?.subList(fromIndex, toIndex + 1)
                ?.filter {
                    !it.message.isSelf
                }?.filter {
                    !unreadMessageList.contains(it)
                }?.filter {
                    it.message.isRead != true
                }?.filter { entity ->
                    null == messageRead.find {
                        it.message.msgId == entity.message.msgId
                    }
                }?.forEach {
                    provideUnreadMessageToMarkRead(it)
                }
    }

    /**
     * Shared failure handler for sends: it posts the alert or expiry flag for the two known
     * MessageException codes, toasts "send failed" with the message, reports the throwable, and
     * marks the entity with this requestId through SetErrorStatus.
     */
    fun doOnError(throwable: Throwable, requestId: String?) {
        if (throwable is MessageException) {
            if (throwable.code == RemoteProtocol.StatusCode.MINIPROGRAM_SEND_LIMIT) {
                miniprogramAlertLive.postValue(throwable.message)
            } else if (throwable.code == RemoteProtocol.StatusCode.OUT_DATED) {
                messageExpireLive.postValue(true)
            }
        }

        this.toast("发送失败: ${throwable.message}")
        throwable.printStackTrace()
        bugCollectConfig?.postThrowable(throwable)

        dataSource?.replaceMessage({ it.message.requestId == requestId }, SetErrorStatus)

    }

    /**
     * Returns the socket call unsubscribed; the caller decides when it runs.
     */
    fun clickFAQ(faq: MessageFAQ.FAQEntity) = socketApi.clickFAQ(faq, conversationId)

    /**
     * A null or empty type returns early, which is what keeps the non-null assertion on type from
     * throwing; errors go to err if one was supplied.
     */
    fun selfServiceMenu(menuItem: MenuBarItem) {
        if (TextUtils.isEmpty(menuItem.type)) {
            return
        }

        socketApi.selfServiceMenu(channel, menuItem.type!!, conversationId).subscribe({}, { err?.invoke(it) })
    }

    /**
     * A null coupon does nothing. Missing or empty activityIds send the "no coupons available"
     * notice without a network call. Otherwise the coupon list is queried and the whole response,
     * as a string, is passed to selfServiceMenu together with the menu item's type.
     */
    fun getCouponList(coupon: MenuBarCoupon?, menuItem: MenuBarItem) {
        if (coupon == null) {
            return
        }
        val activityIds = coupon.activityIds
        if (activityIds == null || activityIds.isEmpty()) {
            // 暂无可领取的优惠券
            val message = "[\"暂无可领取的优惠券，先\",{\"type\":\"VisitShop\"},\"吧\"]"
            sendFansPersistNotice(message)
            return
        }
        // kdtIdForC is parsed as a Long and falls back to 0 when it is not numeric; the activity
        // ids go as a JSON string.
        CarmenServiceFactory.createOauthEntry(CouponAPI::class.java)
                .queryCouponList(DkfConversationArguments.kdtIdForC.toLongOrNull()
                        ?: 0, gson.toJson(activityIds))
                .compose(RemoteTransformer<CouponResponse>(app))
                .subscribe({
                    socketApi.selfServiceMenu(channel, menuItem.type!!, conversationId,
                            it.response.toString())
                            .subscribe({}, { err?.invoke(it) })
                }, {
                    it.printStackTrace()
                    it.message.toString()
                    // Only a non-empty error message is toasted.
                    if (!TextUtils.isEmpty(it.message)) {
                        Toast.makeText(app, it.message, Toast.LENGTH_SHORT).show()
                    }
                })

    }

    /**
     * 领取优惠券
     */
    fun receiverCoupon(coupon: CouponItem) {
        // Runs only when an admin id is set. The listed error codes become a RuntimeException
        // carrying the failure notice, and any other response counts as success: the coupon notice
        // is sent, then the success notice.
        if (null != AdminIdStore.adminId) {
            app.imAnalysisTrackInternal(Analysis.ZIM_HELP_MENU_GET_COUPON_CLICK)
            val couponErrorCodes = listOf(161201037, 161201033, 161201035, 161201036, 161201051)
            val failedNotice = "[\"领取失败，先\",{\"type\":\"VisitShop\"},\"吧\"]"
            CarmenServiceFactory
                    .createOauthEntry(CouponAPI::class.java)
                    .receiveCoupon(coupon.id, AdminIdStore.adminId?.toLong()
                            ?: 0, DkfConversationArguments.kdtIdForC.toLongOrNull() ?: 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { response ->
                        val code = response.errorResponse?.code
                        // A null error code, or one outside the list, passes through and is
                        // treated as success.
                        if (code != null && code in couponErrorCodes) {
                            throw RuntimeException(failedNotice)
                        }
                    }
                    .subscribe({
                        sendCouponSuccessPersistNotice(coupon)
                        sendFansPersistNotice("[\"领取成功，立即\",{\"type\":\"VisitShop\"}]")
                    }, { ex ->
                        ex.printStackTrace()
                        ex.message.toString()
                        var message: String? = "[\"领取失败，先\",{\"type\":\"VisitShop\"},\"吧\"]"
                        // Any RuntimeException with a message, not only the one thrown above, has
                        // that message sent as the notice; other throwables get the default
                        // failure text.
                        if (ex is RuntimeException && ex.message != null) {
                            message = ex.message.toString()
                        }
                        sendFansPersistNotice(message)
                    })
        }
    }

    /**
     * Chooses the buyer upload token on the C side and the regular token otherwise; both are
     * returned unsubscribed.
     */
    fun getMediaToken(resourceType: String): Observable<retrofit2.Response<TokenResponse>> {
        return if (Factory.get().api.fromSideC()) {
            mediaAPI.getUploadBuyerToken(resourceType).toObservable()
        } else {
            mediaAPI.getUploadToken(resourceType).toObservable()
        }
    }

    fun addPendingAction(action: () -> Unit) {
        pendingActionsAfterFetchMessage.add(action)
    }

    /**
     * Same request as fetchSummarySettings but returned to the caller instead of posted to
     * LiveData.
     */
    fun summarySettingObservable(): Observable<SummarySettingResponse.Settings> {
        return summaryAPI.getSettings().compose(RemoteTransformer(app)).map { it.settings }
    }

    /**
     * Returns false when any entry of the disabled list, normalised through toLong().toString(),
     * is contained in conversationId; the match is a substring test, not equality. Otherwise the C
     * side always shows unread and the other side follows the label for userType.
     */
    fun supportUnreadMessage(userType: String): Boolean {
        val disabledConversation = DkfLifecycleRegisty.unreadDisabledList()
                .map { it.toLong().toString() }
                .find { conversationId.contains(it) }
        return if (disabledConversation == null) {
            if (api.fromSideC()) true else getLabel(userType).showUnread
        } else {
            false
        }
    }

    /**
     * Calls verifyUpdata and, on success, reloads the config through getMembership; failures are
     * dropped.
     */
    fun updateMembership() {
        videoAPI.verifyUpdata()
                .map { it }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    getMembership()
                }, {
                })
    }

    /**
     * Posts the body even when it is null, and copies validTimeInterval and currentTime only when
     * a response object is present.
     */
    fun getMembership() {
        videoAPI.getBusineConfig()
                .map { it }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    configResponse.postValue(it.body())
                    it.body()?.response?.let {
                        validTimeInterval = it.validTimeInterval
                        currentTime = it.currentTime
                    }
                }, {
                })
    }

    /**
     * Two chained requests: the consult id for this conversation, published along with its end
     * mode, then the summary for that consult id on the io scheduler, turned into the Bundle that
     * goes to summaryCommand. Any failure goes to the given err instead.
     */
    fun fetchConsultInfo(err: (Throwable) -> Unit) {
        summaryAPI.getConsultId(conversationId)
                .compose(RemoteTransformer(application))
                .doOnNext { response ->
                    _consultIdContainer.value = response.consult.consultId
                    _consultModeContainer.value = response.consult.endMode
                }.observeOn(Schedulers.io())
                .flatMap {
                    // The flatMap reads the consult id from the first response, not from the
                    // LiveData set above.
                    summaryAPI.getSummaryInfo(it.consult.consultId)
                }
                .compose(RemoteTransformer(application))
                .map { it.response }
                .map {
                    val bundle = Bundle()
                    bundle.putString("remark", it.remark)
                    val textPaint = TextPaint()
                    val selectedIds = mutableListOf<Long>()
                    val selectedNames = mutableListOf<String>()

                    // Each categoryList entry is a list of responses reduced by buildCategoryList
                    // to one leaf, whose id goes to selectedIds.
                    it.categoryList?.forEach { categoryResponses ->
                        val category = buildCategoryList(categoryResponses)
                        selectedIds.add(category.id)

                        val names = mutableListOf<String>()
                        var titleCategory: Category? = category
                        // Walks from the leaf up through parent, shortening each title to 40
                        // pixels with an end ellipsis; reversing the list and joining gives root
                        // first, e.g. "Parent / Child".
                        do {
                            val title = TextUtils.ellipsize(titleCategory!!.title, textPaint, 40f, TextUtils.TruncateAt.END)
                            names.add(title.toString())
                            titleCategory = titleCategory.parent
                        } while (titleCategory != null)
                        names.reverse()
                        selectedNames.add(TextUtils.join(" / ", names))
                    }
                    bundle.putLongArray("selectedIds", selectedIds.toLongArray())
                    bundle.putStringArrayList("selectedNames", ArrayList(selectedNames))
                    return@map bundle
                }
                .subscribe({
                    // postValue, because the chain runs off the main thread at this point.
                    _summaryCommand.postValue(it)
                }, {
                    err.invoke(it)
                })
    }

    /**
     * Failures are dropped, leaving summarySettings empty, which makes receiveMessage skip the
     * quit prompt.
     */
    fun fetchSummarySettings() {
        summaryAPI
                .getSettings()
                .compose(RemoteTransformer(application))
                .map { it.settings }
                .subscribe({
                    _summarySettings.postValue(it)
                }, {
                })
    }

    /**
     * Posts true only when the observable below emits; its early errors and request failures go to
     * the constructor's err.
     */
    fun fetchAutoCommentInfo(userType: String?) {
        fetchAutoCommentInfoObservable(userType)
                .subscribe({
                    autoCommentLive.postValue(it)
                }, err)
    }

    /**
     * The C side, a null userType, and userTypes containing "spotlight" or "yzWeapp" get an error
     * Observable at once, with no request made.
     */
    fun fetchAutoCommentInfoObservable(userType: String?): Observable<Boolean> {
        if (api.fromSideC() || userType == null) {
            return Observable.error(Throwable("api.fromSideC() || userType == null"))
        }
        if (userType.contains("spotlight") || userType.contains("yzWeapp")) {
            return Observable.error(Throwable("auserType.contains(\"spotlight\") || userType.contains(\"yzWeapp\")"))
        }

        // Emits true only when the evaluation entrance is enabled, inviting is not automatic and
        // at least one of the two invite types is open; otherwise nothing is emitted.
        return evaluationAPI.evaluationEntrance().toObservable()
                .compose(RemoteTransformer(application))
                .filter(EnabledResponseFilter)
                .flatMap {
                    evaluationAPI.getInviteIsAuto().toObservable().compose(RemoteTransformer(application))
                }.filter(NotAutoFilter)
                .filter(TwoInviteTypesFilter)
                .filter(AnyInviteTypeOpenFilter)
                .map { true }
    }

    /**
     * Errors are ignored, so nextReceiverLive keeps its old value after a failed call.
     */
    fun nextReceiver() {
        socketApi.nextReceiver(conversationId, channel).subscribe({
            nextReceiverLive.postValue(it.receptionist)
        }, {
        })
    }

    /**
     * Loads the reception list on io and starts TransferCustomerActivity with request code 4 once
     * it arrives; the intent carries channel, conversationId and user_type but not the admin list.
     */
    fun transferCustomer(activity: Activity, userType: String, showBubble: () -> Unit, hideBubble: () -> Unit) {
        socketApi.fetchReceptionList(channel, conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The bubble is shown on subscribe and hidden on terminate, so both success
                    // and error hide it.
                    showBubble()
                }.doOnNext {
                }.doOnTerminate {
                    hideBubble()
                }.subscribe({ admins: List<Admin> ->
                    val intent = Intent(app, TransferCustomerActivity::class.java)
                    intent.putExtra("channel", channel)
                    intent.putExtra("conversationId", conversationId)
                    intent.putExtra("user_type", userType)
                    activity.startActivityForResult(intent, 4)
                }, {
                    Toast.makeText(application, it.message, Toast.LENGTH_SHORT).show()
                })
    }

    /**
     * Sends with type "evaluation_miniprogrampage" through the normal sendMessage path.
     */
    fun sendMiniProgramEvaluation(message: String) {
        sendMessage(message, "evaluation_miniprogrampage")
    }

    /**
     * Sends a sticker as an "image" message whose content is the picture URL. Unlike sendMessage,
     * nothing is appended before the send: the entity is appended only after success, with
     * deliveryState 1, so on failure doOnError finds no entity with this requestId.
     */
    fun sendSticker(sticker: Sticker, requestId: String = UniqueIdProvider.createUniqueRequestId()) {
        val content = sticker.picUrl
        val message = Message(
                msgId = 0L,
                messageType = "image",
                content = content,
                createTime = System.currentTimeMillis(),
                operateTime = System.currentTimeMillis(),
                isSelf = true,
                conversationId = conversationId,
                source = userType,
                senderAvatar = senderAvatar,
                requestId = requestId,
                isRead = false
        )

        Observable.just(message)
                .flatMap { socketApi.sendMessage(it, channel) }
                .doOnNext {
                    val localBroadcastIntent = Intent(
                            "com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment.SendMessage"
                    )
                    localBroadcastIntent.putExtra("message_entity", message)
                    localBroadcastIntent.putExtra("delivery_state", 1)
                    localBroadcastManager.sendBroadcast(localBroadcastIntent)
                }
                .doOnError {
                    val localBroadcastIntent = Intent(
                            "com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment.SendMessage"
                    )
                    localBroadcastIntent.putExtra("message_entity", message)
                    localBroadcastIntent.putExtra("delivery_state", 2)
                    localBroadcastManager.sendBroadcast(localBroadcastIntent)
                }
                .subscribe({
                    // Appends the local message object, not the server reply, so msgId stays 0 for
                    // this entry.
                    dataSource?.appendMessage(MessageEntity(message, deliveryState = 1))
                    app.imAnalysisTrackInternal(Analysis.ZIM_MESSAGE_SEND_CLICK, getBasicParamsWith("msgtype", "image"))
                    application.imAnalysisTrackInternal(Analysis.ZIM_EMOJI_CLICK, mapOf(
                            analysisUserIdPair,
                            analysisKdtIdPair,
                            "id" to sticker.id
                    ))
                }, {
                    it.printStackTrace()
                    doOnError(it, requestId)
                    bugCollectConfig?.postThrowable(it)
                })
    }

    /**
     * Handles one incoming chat message for this conversation. A persistnotice whose text is the
     * system end-of-conversation text triggers fetchConsultInfo when loaded settings enable the
     * quit prompt, with errors ignored. Then the expiry flag is cleared, the conversation is
     * marked read on the server, the entity is appended, and a MarkRead broadcast carries the
     * conversationId.
     */
    fun receiveMessage(message: Message) {
        if (message.messageType == "persistnotice" && message.content == "系统结束会话") {
            val summarySettings = _summarySettings.value
            if (summarySettings != null && summarySettings.quitPromptEnabled) {
                fetchConsultInfo {

                }
            }
        }
        messageExpireLive.postValue(false)

        // Sent for every incoming message, independent of the per-message batches from
        // markMessageRead.
        socketApi.markRead(conversationId, channel).subscribe({
        }, {
        })
        dataSource?.let { ds ->
            val messageEntity = MessageEntity(message)
            // Appends "?imageView2/2/w/80/h/80" unless the avatar already ends with it, so "a.png"
            // becomes "a.png?imageView2/2/w/80/h/80" and an avatar already carrying the suffix is
            // left unchanged.
            if (message.fansAvatar != null && !message.fansAvatar!!.endsWith("imageView2/2/w/80/h/80")) {
                message.fansAvatar = message.fansAvatar + "?imageView2/2/w/80/h/80"
            }
            if (message.senderAvatar != null && !message.senderAvatar!!.endsWith("imageView2/2/w/80/h/80")) {
                message.senderAvatar = message.senderAvatar + "?imageView2/2/w/80/h/80"
            }
            ds.appendMessage(messageEntity)
        }

        val intent = Intent(
                "com.youzan.mobile.zanim.frontend.msglist.list.MessageListFragment.MarkRead"
        )
        intent.putExtra("conversationId", this.conversationId)
        localBroadcastManager.sendBroadcast(intent)
    }


    /**
     * The three evaluation calls below return unsubscribed observables; list arguments are sent as
     * JSON strings.
     */
    fun getRecordList(recordList: List<Long>): Observable<retrofit2.Response<EvaluationRecordListResponse>> {
        return evaluationAPI.getRecordList(gson.toJson(recordList)).toObservable()
    }

    fun getEvaluationConfig(userId: String, conversationId: String): Observable<retrofit2.Response<EvaluationConfigResponse>> {
        return evaluationAPI.getEvaluationConfig(userId, conversationId).toObservable()
    }

    fun saveEvaluation(requestList: List<EvaluationResult>): Observable<retrofit2.Response<EvaluationSaveResponse>> {
        return evaluationAPI.saveEvaluation(gson.toJson(requestList)).toObservable()
    }

    /**
     * Null or empty gives false; otherwise true for the prefixes "mmp", "spotlight" or "yzWeapp",
     * or any value containing "weixin", e.g. "weixin_h5".
     */
    fun isFromWeChat(registerType: String?): Boolean {
        if (registerType.isNullOrEmpty()) {
            return false
        }
        return registerType.startsWith("mmp") ||
                registerType.startsWith("spotlight") ||
                registerType.startsWith("yzWeapp") ||
                registerType.contains("weixin")
    }

    /**
     * Passes the arguments on as (userId, channel, conversationId), a different order from this
     * method's own parameters.
     */
    fun getWeChatConfig(userId: String, conversationId: String, channel: String): Observable<retrofit2.Response<EvalutaionWechatResponse>> {
        return evaluationAPI.getWeChatConfig(userId, channel, conversationId).toObservable()
    }

    /**
     * Fetches the invite text; the "mmp", "spotlight" and "yzWeapp" channels send it as an
     * evaluation_miniprogrampage message, every other channel as plain text. A null response sends
     * an empty string.
     */
    fun sendWeChatInviteComment(context: Context, channel: String, registerType: String, conversationId: String) {
        getWeChatConfig(registerType, conversationId, channel)
                .compose<EvalutaionWechatResponse>(RemoteTransformer(context))
                .subscribe({
                    if (channel == "mmp" || channel == "spotlight" || channel == "yzWeapp") {
                        sendMiniProgramEvaluation(it.response.orEmpty())
                    } else {
                        sendMessage(it.response.orEmpty(), "text")
                    }
                }, {
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                })
    }

    /**
     * Sends the whole evaluation config, serialised to JSON, as one "evaluation" message; failures
     * are toasted.
     */
    fun sendNormalInviteComment(context: Context, registerType: String, conversationId: String) {
        getEvaluationConfig(registerType, conversationId)
                .compose<EvaluationConfigResponse>(RemoteTransformer(context))
                .subscribe({
                    sendMessage(Factory.get().gson.toJson(it.response), "evaluation")
                }, {
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                })
    }

    /**
     * Both arguments must be non-empty. A channel accepted by isFromWeChat is cut down to the
     * first matching keyword in the order mmp, spotlight, yzWeapp, weixin, e.g. "spotlight_x"
     * becomes "spotlight", and goes through sendWeChatInviteComment; any other channel uses the
     * normal evaluation config.
     */
    fun sendEvaluation(channel: String?, registerType: String?) {
        if (channel.isNullOrEmpty() || registerType.isNullOrEmpty()) {
            return
        }

        return if (isFromWeChat(channel)) {
            // This local channel shadows the parameter, so sendWeChatInviteComment receives the
            // shortened keyword.
            val channel = if (channel.isNullOrEmpty()) {
                ""
            } else if (channel!!.contains("mmp")) {
                "mmp"
            } else if (channel.contains("spotlight")) {
                "spotlight"
            } else if (channel.contains("yzWeapp")) {
                "yzWeapp"
            } else if (channel.contains("weixin")) {
                "weixin"
            } else {
                ""
            }
            sendWeChatInviteComment(application, channel, registerType!!, conversationId)
        } else {
            sendNormalInviteComment(application, registerType!!, conversationId)
        }
    }

    /**
     * Needs an admin id. It fetches the shop QR code, downloads the image into a timestamped PNG
     * under external storage, and sends that file through sendMediaMessage, so it goes through the
     * full upload path. Failures are only reported to bugCollectConfig.
     */
    fun sendQrCode() {
        if (AdminIdStore.adminId == null) return
        val shopQrCodePath = "${Environment.getExternalStorageDirectory().toString()}/shopapp/IM/download/"
        val shopQrCodeFile = "${shopQrCodePath}shop_qrcode_${System.currentTimeMillis()}.png"
        val qrCodeAPI = CarmenServiceFactory.createOauthEntry(QrCodeAPI::class.java)
        val downloadAPI = CarmenServiceFactory.createOauthEntry(DownloadAPI::class.java)

        // QrCodeExtractor maps the QR response and QrCodeDownloadMapper downloads it with
        // downloadAPI; the download and the file write run on the io scheduler.
        qrCodeAPI.getShopQrCode(AdminIdStore.adminId!!).toObservable()
                .compose(RemoteTransformer(app))
                .map(QrCodeExtractor)
                .observeOn(Schedulers.io())
                .flatMap(QrCodeDownloadMapper(downloadAPI))
                .map { body ->
                    File(shopQrCodePath).mkdirs()
                    // mkdirs on the line above ensures the directory exists before the write; use
                    // closes the output stream even when the copy throws.
                    File(shopQrCodeFile).outputStream().use { body.byteStream().copyTo(it) }
                    true
                }
                .subscribe({
                    // getUriForFile throws IllegalArgumentException unless a FileProvider with
                    // this authority is declared and its paths cover the file.
                    val uri = FileProvider.getUriForFile(app, app.applicationInfo.packageName + ".zanim.fileprovider", File(shopQrCodeFile))
                    sendMediaMessage(uri, "image", emptyMap())
                }, {
                    bugCollectConfig?.postThrowable(it)
                })
    }
}
