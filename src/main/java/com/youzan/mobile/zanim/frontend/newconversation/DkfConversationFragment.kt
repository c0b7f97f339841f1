/*
 * Runs one customer-service conversation screen: it builds its presenters through a ViewModel
 * factory scoped to the host activity, maps each message to a card view by type and sender, and
 * forwards sends, resends and menu actions to DkfConversationPresenter. Arguments must be in place
 * before attach, because onAttach parses them, creates the presenters, subscribes to the
 * "DKFEventChannel" event stream and registers a local broadcast receiver for quick replies.
 * onDetach releases that receiver and subscription. onViewCreated then wires the inline
 * quick-reply search, the expiry and receiver banners, the summary dialog and the UI that differs
 * between fromSideB and fromSideC. Results from the transfer, video verification and return
 * address screens come back through onActivityResult.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.config.IMConversationConfig
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.ext.subscribeSafely
import com.youzan.mobile.zanim.fromSideB
import com.youzan.mobile.zanim.getBasicParamsWith
import com.youzan.mobile.zanim.imAnalysisTrack
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageCheckOrderItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageCouponItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageCustomerClientFAQItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageCustomerClientFAQKeywordItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageExclusiveSelfCouponItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageExclusiveTargetCouponItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageGoodsToSendItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageHightPersistNoticeItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageInviteCommentItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageMiniProgramEvaluationSelfItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageMiniProgramEvaluationTargetItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageModifyOrderItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageMultiCardItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageNewsItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageOrderQueryItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessagePersistNoticeItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageRecommendGoodsItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageSelfGoodsItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageSelfLinkCardItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageSelfMiniProgramItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageSelfVideoItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageSelfWeexCardItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageSellerClientFAQKeywordItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageSourceGoodsItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageSourceOrderItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageSourcePageItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageTargetGoodsItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageTargetLinkCardItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageTargetMiniProgramItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageTargetVideoItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageTargetWeexCardItemView
import com.youzan.mobile.zanim.frontend.conversation.model.EvaluationResult
import com.youzan.mobile.zanim.frontend.conversation.remote.response.ConfigResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationRecordListResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationSaveResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.globalConsultation
import com.youzan.mobile.zanim.frontend.js.IMJsManager
import com.youzan.mobile.zanim.frontend.newconversation.attacher.WeexModuleAttacher
import com.youzan.mobile.zanim.frontend.newconversation.base.BaseConversationFragment
import com.youzan.mobile.zanim.frontend.newconversation.base.MessageCard
import com.youzan.mobile.zanim.frontend.newconversation.menubar.DkfMenuBarFragment
import com.youzan.mobile.zanim.frontend.newconversation.menubar.MenuBarCoupon
import com.youzan.mobile.zanim.frontend.newconversation.menubar.MenuBarItem
import com.youzan.mobile.zanim.frontend.newconversation.menubar.MenuBarLink
import com.youzan.mobile.zanim.frontend.newconversation.revert.MessageRevertBusinessHintDialogFragment
import com.youzan.mobile.zanim.frontend.newconversation.toolbox.DkfToolBoxProvider
import com.youzan.mobile.zanim.frontend.newconversation.toolbox.IToolBoxProvider
import com.youzan.mobile.zanim.frontend.newconversation.toolbox.ToolBox
import com.youzan.mobile.zanim.frontend.quickreply.AutoSearchSettings
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyRepository
import com.youzan.mobile.zanim.frontend.quickreply.QuickReplyListPresenter
import com.youzan.mobile.zanim.frontend.quickreply.QuickReplySearchInlineAdapter
import com.youzan.mobile.zanim.frontend.quickreply.QuickReplySearchPresenter
import com.youzan.mobile.zanim.frontend.summary.SummaryDialogFragment
import com.youzan.mobile.zanim.frontend.view.BetterLinkMovementMethod
import com.youzan.mobile.zanim.frontend.view.RecyclerViewItemVisibleListener
import com.youzan.mobile.zanim.frontend.view.WeexCardRender
import com.youzan.mobile.zanim.global.GlobalLocalSettings
import com.youzan.mobile.zanim.model.Message
import com.youzan.mobile.zanim.model.message.MessageSourceCard
import com.youzan.mobile.zanim.model.QuickReply
import com.youzan.mobile.zanim.model.message.MessageFAQ
import com.youzan.mobile.zanim.picker.PictureMedia
import com.youzan.mobile.zanim.picker.core.MediaOption
import com.youzan.mobile.zanim.picker.core.MimeType
import com.youzan.mobile.zanim.util.SoftKeyboardStateWatcher
import io.reactivex.Observable
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.Sticker
import java.util.ArrayList
import java.util.UUID

/**
 * Several Rx chains below are subscribed without keeping the returned Disposable, so the lint
 * check for unused results is silenced for the whole class.
 */
@SuppressLint("CheckResult")
open class DkfConversationFragment : BaseConversationFragment(), SoftKeyboardStateWatcher.SoftKeyboardStateListener {

    /**
     * Argument keys read from the fragment's Bundle, plus the request codes that onActivityResult
     * switches on.
     */
    companion object {
        const val KEY_EXPIRE_INFO = "expire_info"
        const val KEY_EXPIRED = "expired"
        const val KEY_FANS_TYPE = "fans_type"
        const val KEY_FANS_ID = "fans_id"
        const val KEY_IS_FROM_NOTIFICATION = "from_notification"
        const val KEY_SHOP_IN_BLACK_LIST = "in_black_list"
        const val KEY_USER_ID = "userId"
        const val KEY_USER_TYPE = "userType"
        const val KEY_USER_AVATAR = "userAvatar"
        const val KEY_SENDER_AVATAR = "senderAvatar"
        const val KEY_NICK_NAME = "nickname"
        /**
         * Holds text that onViewCreated puts into the input box when the conversation is not
         * expired.
         */
        const val KYE_EDIT_CONTENT = "edit_content"
        const val KEY_QUICK_SHARE_CONTENT = "quick_share_content"
        const val KEY_QUICK_SHARE_CONTENT_TYPE = "quick_share_content_type"
        const val KEY_TIMEOUT = "timeout"
        const val KEY_TITLE = "title"

        /**
         * Holds a JSON string with title, price, img_url and link; the presenter factory turns it
         * into a single goods_to_send message.
         */
        const val KEY_GOODS = "goods"

        /**
         * Only these three request codes are handled in onActivityResult, and a cancelled result
         * is ignored for each of them.
         */
        const val REQUEST_TRANSFER = 4
        const val VIDEO_VERIFY = 6
        const val RETURN_ADDRESS = 7

        /**
         * The Bundle must carry "channel" and "conversationId" as strings, because the presenter
         * factory reads both as non-null Strings and fails without them.
         */
        fun newInstance(arguments: Bundle? = Bundle()): DkfConversationFragment {
            val fragment = DkfConversationFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Set only in onAttach; if the lookup there stops early, any later access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var presenter: DkfConversationPresenter
    /**
     * Used as the msgId of the goods_to_send message that the factory builds from KEY_GOODS.
     */
    private val INITIALIZE_MESSAGE_ID = -1L
    /**
     * Read once in onAttach; when true, the nextReceiverLive observer never shows the "received by
     * others" banner and goes straight to checkQuickShare.
     */
    private var isInBlackList = false
    private lateinit var recyclerViewSearch: RecyclerView
    private lateinit var space: View
    private var searchInlineAdapter: QuickReplySearchInlineAdapter? = null
    /**
     * Set to false while TextSenderReceiver writes a chosen quick reply into the input, so that
     * onTextChanged does not start a keyword search for text the user did not type.
     */
    private var shouldShowSuggestion = true
    private lateinit var searchPresenter: QuickReplySearchPresenter
    private lateinit var quickReplyPresenter: QuickReplyListPresenter
    /**
     * Built in onViewCreated; its positive button dismisses the dialog itself.
     */
    private lateinit var wechatAppAlertDialog: AlertDialog
    /**
     * Public so other code can assign it; onDetach removes it from the view's queue only after
     * checking that it was assigned.
     */
    lateinit var pendingRunnable: Runnable
    /**
     * A single instance is kept so the same object registered in onAttach can be unregistered in
     * onDetach.
     */
    private val textSenderReceiver = TextSenderReceiver()

    /**
     * Created on first use; every caller handles a null config by falling back to default
     * behaviour.
     */
    private val conversationConfig: IMConversationConfig? by lazy {
        DkfConversationFragmentConversationConfigLambda()
    }

    /**
     * Passed to the presenter as its error handler; the toast is shown only while the fragment is
     * added, so a late network failure after removal just prints the stack trace.
     */
    private val fetchError: (Throwable) -> Unit = { throwable ->
        throwable.printStackTrace()
        if (isAdded) {
            Toast.makeText(activity, R.string.zanim_network_error_please_check, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the three presenter types for ViewModelProviders.of(activity), so one instance of
     * each lives as long as the host activity; any other class, or a missing activity, raises
     * IllegalArgumentException.
     */
    private val viewModelProviders = object : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(c: Class<T>): T {
            val activity = activity ?: throw IllegalArgumentException("Activity Cannot be null")
            when {
                DkfConversationPresenter::class.java.isAssignableFrom(c) -> {
                    // Both casts fail if "channel" or "conversationId" is absent or not a String.
                    val channel = arguments!!["channel"] as String
                    val conversationId = arguments!!["conversationId"] as String
                    // A missing user type becomes an empty string.
                    val userType = (arguments!![KEY_USER_TYPE] as String?).orEmpty()
                    val senderAvatar = arguments!![KEY_SENDER_AVATAR] as String?

                    return DkfConversationPresenter(
                            app = activity.application,
                            conversationId = conversationId,
                            channel = channel,
                            userType = userType,
                            err = fetchError,
                            goodsToSend = mutableListOf<Message>().apply {
                                // An empty or missing KEY_GOODS gives an empty list; a non-empty
                                // value must be valid JSON, or the JSONObject constructor throws.
                                arguments?.getString(KEY_GOODS, "")?.run {
                                    if (isNotEmpty()) {
                                        val pageInfo: JSONObject = JSONObject(this)
                                        // For example {"title":"Tea","price":"9.9","img_url":"u"}
                                        // yields content with cover "u", title "Tea", desc "9.9"
                                        // and the default link, because price is stored under
                                        // desc.
                                        val title = pageInfo.optString("title", "")
                                        val desc = pageInfo.optString("price", "")
                                        val img = pageInfo.optString("img_url", "")
                                        val link = pageInfo.optString("link", "https://shop.example")

                                        // The message is marked as not self and gets a fresh
                                        // random requestId, so each presenter creation produces a
                                        // distinct pending goods card.
                                        add(Message(
                                                msgId = INITIALIZE_MESSAGE_ID,
                                                messageType = "goods_to_send",
                                                content = Factory.get().gson.toJson(mapOf("cover" to img,
                                                        "title" to title, "desc" to desc, "link" to link)),
                                                operateTime = System.currentTimeMillis(),
                                                createTime = System.currentTimeMillis(),
                                                isSelf = false,
                                                conversationId = arguments!!["conversationId"] as String,
                                                requestId = UUID.randomUUID().toString()
                                        ))
                                    }
                                }
                            }
                    ) as T
                }
                // UserFactory.get() is forced non-null, so with no IM user this throws the
                // NullPointerException that onAttach catches.
                QuickReplyListPresenter::class.java.isAssignableFrom(c) -> {
                    val quickReplyDAO = UserFactory.get()!!.zanIMDB.quickReplyDAO
                    val application = activity.application

                    return QuickReplyListPresenter(application, LocalQuickReplyRepository(quickReplyDAO)) as T
                }
                // Built the same way as the list presenter, over a new LocalQuickReplyRepository
                // on the same DAO.
                QuickReplySearchPresenter::class.java.isAssignableFrom(c) -> {
                    val quickReplyDAO = UserFactory.get()!!.zanIMDB.quickReplyDAO
                    val application = activity.application

                    return QuickReplySearchPresenter(application, LocalQuickReplyRepository(quickReplyDAO)) as T
                }
                else -> throw IllegalArgumentException("Not Accept modelClass $c")
            }
        }
    }

    /**
     * The paged message list shown by the base fragment comes straight from the presenter's
     * LiveData.
     */
    override fun dataSource(): LiveData<PagedList<MessageEntity>> = presenter.messagePagedListLiveData

    /**
     * Read on each access from the current arguments; it throws when arguments are null, and the
     * conversationId cast fails if that key is absent.
     */
    val conversationInfo: Info
        get() {
            val arguments = arguments ?: throw IllegalArgumentException("Arguments omit")
            return Info(arguments[KEY_USER_ID] as String?, arguments[KEY_USER_TYPE] as String?,
                    arguments[KEY_NICK_NAME] as String?, arguments[KEY_USER_AVATAR] as String?,
                    arguments["conversationId"] as String)
        }

    /**
     * Each MessageCard pairs an item view with a predicate on the message entity; most types are
     * split into a self card and a target card through isSelfMessage.
     */
    override fun customCardList(): List<MessageCard> {
        val fromBClient = Factory.get().api.fromSideB()
        val userType: String = arguments?.get(KEY_USER_TYPE) as String? ?: ""
        // Unread support is computed once from the argument user type and passed to every card
        // that accepts it.
        val isSupportedUnreadMessage = showUnread(userType)

        // Self messages are those the signed-in user sent.
        val isSelfMessage: (MessageEntity) -> Boolean = { it.message.isSelf }

        // The "evaluation" type goes to MessagePersistNoticeItemView when fromBClient is true and
        // to MessageInviteCommentItemView otherwise, so the two predicates never both match that
        // type.
        return listOf(
                MessageCard(MessageCheckOrderItemView(), { messageMatching(it, "check_order") }),

                MessageCard(MessageModifyOrderItemView(if (arguments?.containsKey("conversationId") == true)
                    arguments!!["conversationId"] as String else ""), { messageMatching(it, "card_text") }),

                MessageCard(MessageSelfVideoItemView(isSupportedUnreadMessage, this::resend),
                        { messageMatching(it, "video") && isSelfMessage(it) }),

                MessageCard(MessageTargetVideoItemView(this::userSelect),
                        { messageMatching(it, "video") && !isSelfMessage(it) }),

                MessageCard(MessageSelfGoodsItemView(isSupportedUnreadMessage, this::resend),
                        { messageMatching(it, "card") && isSelfMessage(it) }),

                MessageCard(MessageTargetGoodsItemView(this::userSelect),
                        { messageMatching(it, "card") && !isSelfMessage(it) }),

                MessageCard(MessageSelfMiniProgramItemView(this::resend),
                        { messageMatching(it, "miniprogrampage") && isSelfMessage(it) }),

                MessageCard(MessageTargetMiniProgramItemView(this::userSelect),
                        { messageMatching(it, "miniprogrampage") && !isSelfMessage(it) }),

                MessageCard(MessageSelfLinkCardItemView(this::resend),
                        { messageMatching(it, "linkcard") && isSelfMessage(it) }),

                MessageCard(MessageTargetLinkCardItemView(this::userSelect),
                        { messageMatching(it, "linkcard") && !isSelfMessage(it) }),

                MessageCard(MessageSellerClientFAQKeywordItemView(isSupportedUnreadMessage),
                        { messageMatching(it, "faq") && fromBClient }),

                MessageCard(MessageCustomerClientFAQKeywordItemView(isSupportedUnreadMessage),
                        { messageMatching(it, "faq") && presenter.isFromWeChat(it.message.userType) }),

                MessageCard(MessageCustomerClientFAQItemView(isSupportedUnreadMessage, this::onFAQClick),
                        { messageMatching(it, "faq") && !fromBClient && !presenter.isFromWeChat(it.message.userType) }),

                MessageCard(MessageMiniProgramEvaluationSelfItemView(this::resend),
                        { messageMatching(it, "evaluation_miniprogrampage") && isSelfMessage(it) }),

                MessageCard(MessageMiniProgramEvaluationTargetItemView(this::resend),
                        { messageMatching(it, "evaluation_miniprogrampage") && !isSelfMessage(it) }),

                MessageCard(MessagePersistNoticeItemView(),
                        { messageMatching(it, "evaluation") && fromBClient
                                || messageMatching(it, "notice", "event", "persistnotice") }),

                MessageCard(MessageHightPersistNoticeItemView(this,
                        if (arguments?.containsKey("conversationId") == true) {
                            // An absent conversationId becomes an empty string for this view.
                            arguments!!["conversationId"] as String
                        } else {
                            ""
                        }, getAndSendQrCode),
                        { messageMatching(it, "hight_persistnotice") && fromBClient
                                || messageMatching(it, "notice", "event", "hight_persistnotice", "fans_persistnotice") }),

                MessageCard(MessageNewsItemView(this::resend), { messageMatching(it, "news") }),
                MessageCard(MessageMultiCardItemView(resend = this::resend), { messageMatching(it, "multicard") }),
                MessageCard(MessageGoodsToSendItemView({ sendGoods(it) }), { messageMatching(it, "goods_to_send") }),
                MessageCard(MessageOrderQueryItemView(), { messageMatching(it, "order_detail") }),
                MessageCard(MessageInviteCommentItemView({ submitResult(it) }, { getRecordList(it) }),
                        { messageMatching(it, "evaluation") && !fromBClient }),

                MessageCard(MessageSourceGoodsItemView(), {
                    // A sourcecard whose parsed content has source "goods" is a goods card.
                    messageMatching(it, "sourcecard") &&
                        (it.meta["CONTENT_DATA"] as? MessageSourceCard)?.source == "goods"
                }),

                MessageCard(MessageSourceOrderItemView(), {
                    // A sourcecard whose meta lacks a parsed MessageSourceCard, or whose source is
                    // not goods, order or page, matches none of these three cards.
                    messageMatching(it, "sourcecard") &&
                        (it.meta["CONTENT_DATA"] as? MessageSourceCard)?.source == "order"
                }),

                MessageCard(MessageSourcePageItemView(), {
                    messageMatching(it, "sourcecard") &&
                        (it.meta["CONTENT_DATA"] as? MessageSourceCard)?.source == "page"
                }),

                MessageCard(MessageRecommendGoodsItemView(), { messageMatching(it, "guess") }),
                MessageCard(MessageCouponItemView(), { messageMatching(it, "coupon") }),

                MessageCard(MessageSelfWeexCardItemView(),
                        { messageMatching(it, *IMJsManager.getDynamicMessageTypes()) && isSelfMessage(it) }),

                MessageCard(MessageTargetWeexCardItemView(),
                        { messageMatching(it, *IMJsManager.getDynamicMessageTypes()) && !isSelfMessage(it) }),

                MessageCard(MessageExclusiveSelfCouponItemView(isSupportedUnreadMessage),
                        { messageMatching(it, "coupon_list") && isSelfMessage(it) }),

                MessageCard(MessageExclusiveTargetCouponItemView(isSupportedUnreadMessage),
                        { messageMatching(it, "coupon_list") && !isSelfMessage(it) })
        )
    }

    /**
     * The request runs on the io scheduler, and both the result and any error are discarded.
     */
    private fun onFAQClick(it: MessageFAQ.FAQEntity) {
        presenter.clickFAQ(it).subscribeOn(Schedulers.io())
                .subscribe({ }, {
                })
    }

    /**
     * The order matters: arguments are parsed, the presenters are created, and only then are the
     * event stream, Weex attacher and broadcast receiver connected.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val arguments = arguments
                ?: throw RuntimeException("please init it by # ${javaClass.simpleName}.newInstance(getIntent().argmuments) #")
        // With no activity attached, nothing beyond super is set up.
        val fragmentActivity = activity ?: return

        // Keeps the parsed arguments for other code until onDestroy clears them.
        DkfConversationArguments.parseArgument(arguments)
        isInBlackList = arguments.getBoolean(KEY_SHOP_IN_BLACK_LIST, false)
        // If any presenter lookup throws a NullPointerException (no IM user yet), attach stops before the event and broadcast
        // registration, leaving the later presenters uninitialised.
        try {
            presenter = ViewModelProviders.of(fragmentActivity, viewModelProviders).get(DkfConversationPresenter::class.java)
            quickReplyPresenter = ViewModelProviders.of(fragmentActivity, viewModelProviders).get(QuickReplyListPresenter::class.java)
            searchPresenter = ViewModelProviders.of(fragmentActivity, viewModelProviders).get(QuickReplySearchPresenter::class.java)
        } catch (fi: NullPointerException) {
            return
        }

        // Events on this channel are passed to DkfEventDispatcher with this fragment; onDetach
        // unregisters the same channel name.
        ConversationEventManager.registerConversationEvent("DKFEventChannel")
                .subscribeSafely {
                    DkfEventDispatcher.dispatch(this, it)
                }
        // coupons picked on the marketing weex page come back as a notification and are sent here
        WeexModuleAttacher().attach(this)
        // The receiver listens for two actions: SELECT_QUICKREPLY fills the input and
        // SEND_QUICKREPLY sends at once.
        LocalBroadcastManager.getInstance(fragmentActivity).registerReceiver(
                textSenderReceiver,
                IntentFilter().apply {
                    addAction("SELECT_QUICKREPLY")
                    addAction("SEND_QUICKREPLY")
                })

        // When opened from a notification, the conversation is looked up by fans id and type; the
        // lookup runs only when the id is non-zero and the type is non-empty, and its result and
        // errors are ignored.
        if (arguments.getBoolean(KEY_IS_FROM_NOTIFICATION, false)) {
            val fansType = arguments.getString(KEY_FANS_TYPE)
            val fansId = arguments.getLong(KEY_FANS_ID)
            if (fansType != null && 0L != fansId && !TextUtils.isEmpty(fansType)) {
                Factory.get().socketApi
                        .conversationIdByFans(fansId.toString(), fansType, arguments.getString("channel"), true)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe({ }, { })
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any cancelled result returns here, so none of the branches below sees it.
        if (resultCode == Activity.RESULT_CANCELED) return

        when (requestCode) {
            // A successful transfer closes the host activity with RESULT_OK and a refresh_msg_list
            // flag; a false or missing result leaves the screen open.
            REQUEST_TRANSFER -> {
                data?.extras?.let { extras ->
                    val result = extras.getBoolean("result", false)
                    val hostActivity = activity
                    if (hostActivity != null && result) {
                        hostActivity.setResult(Activity.RESULT_OK, Intent().putExtra("refresh_msg_list", true))
                        hostActivity.finish()
                    }
                }
            }
            VIDEO_VERIFY -> {
                //视频校验之后
                presenter.getMembership()
            }
            // The returned address, name and mobile are sent as one labelled text message, and
            // each missing extra becomes an empty string.
            RETURN_ADDRESS -> {
                sendText("【退货地址】${data?.getStringExtra("address") ?: ""} " +
                        "\n【收件人信息】${data?.getStringExtra("name") ?: ""} " +
                        "${data?.getStringExtra("mobile") ?: ""}")
            }
        }
    }

    /**
     * Called from the nextReceiverLive observer; when the conversation is not expired and both
     * share values are non-empty, the shared content is queued on the presenter and the input is
     * cleared.
     */
    private fun checkQuickShare(expired: Boolean) {
        if (expired) {
            return
        }
        arguments?.let { args ->
            val quickShareContent = args.get(KEY_QUICK_SHARE_CONTENT) as String?
            val quickShareContentType = args.get(KEY_QUICK_SHARE_CONTENT_TYPE) as String?
            if (quickShareContent.isNullOrEmpty() || quickShareContentType.isNullOrEmpty()) {
                return
            }
            presenter.sendPendingMessage(quickShareContent!!, quickShareContentType!!)
            clearText()
        }
    }

    /**
     * Unregisters the receiver and the event channel registered in onAttach, and drops
     * pendingRunnable from the view's queue, before the fragment detaches.
     */
    override fun onDetach() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(textSenderReceiver)
        }
        ConversationEventManager.unRegisterConversationEvent("DKFEventChannel")
        if (::pendingRunnable.isInitialized) {
            view?.removeCallbacks(pendingRunnable)
        }
        super.onDetach()
    }

    /**
     * Both calls act on shared state: the Weex card renderer is torn down and the parsed arguments
     * from onAttach are cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        WeexCardRender.destroy()
        DkfConversationArguments.clear()
    }

    /**
     * The config may replace the tool list; a null config or a null result keeps defaultList
     * unchanged.
     */
    fun onInputExtraViewInflated(defaultList: List<ToolBox>): List<ToolBox> {
        val result = conversationConfig?.onInputExtraViewInflated(defaultList)?.toList() ?: defaultList
        return result
    }

    /**
     * The toolbar is passed to the config, if there is one, for customisation.
     */
    override fun onToolbarInflated(toolbar: Toolbar) {
        conversationConfig?.onToolbarInflated(toolbar)
    }

    /**
     * Runs on quick-reply broadcasts; a missing "content" extra becomes an empty string.
     */
    inner class TextSenderReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val content = intent.getStringExtra("content") ?: ""
            // Selecting places the text in the input with the cursor at its end, with suggestions
            // paused during the write; any other action, which here can only be SEND_QUICKREPLY,
            // sends the content as a text message.
            if (action == "SELECT_QUICKREPLY") {
                shouldShowSuggestion = false
                editText.setText(content)
                editText.setSelection(content.length)
                shouldShowSuggestion = true
            } else {
                sendText(content)
            }
        }
    }

    /**
     * Resending reuses the original requestId for text, media and generic types, so these calls
     * require that id to be non-null; mini program evaluations are resent from content alone.
     */
    override fun resend(messageEntity: MessageEntity) {
        val message = messageEntity.message
        when (message.messageType) {
            "text" -> presenter.sendTextMessage(message.content, message.requestId!!)
            "image", "video", "voice" -> presenter.sendMediaMessage(Uri.parse(message.content), message.messageType, messageEntity.meta as Map<String, Any>, message.requestId!!)
            "evaluation_miniprogrampage" -> presenter.sendMiniProgramEvaluation(message.content)
            else -> presenter.sendMessage(message.content, message.messageType, message.requestId!!)
        }
    }

    /**
     * The avatar click reaches the config only when the sender id, user type, config and context
     * are all present.
     */
    override fun userSelect(messageEntity: MessageEntity) {
        val senderId = messageEntity.message.senderId
        val userType = messageEntity.message.userType
        if (senderId != null && userType != null) {
            conversationConfig?.let { conversationConfig_ ->
                context?.let { conversationConfig_.onUserAvatarClicked(it, senderId, userType) }
            }
        }
    }

    /**
     * Reads presenter when invoked rather than when created, so it is safe to hand to the card
     * view before onAttach has run.
     */
    private val getAndSendQrCode: () -> Unit = {
        this.presenter.sendQrCode()
    }

    /**
     * Message list queries and plain text and media sends are delegated unchanged to the
     * presenter.
     */
    override fun messages(): List<MessageEntity> = presenter.getMessages()

    override fun sendTextMessage(text: String) {
        presenter.sendTextMessage(text)
    }

    override fun sendMediaMessage(uri: Uri, type: String, meta: Map<String, Any>) {
        presenter.sendMediaMessage(uri, type, meta)
    }

    /**
     * Closing the keyboard scrolls to the end of the list and shows the spacer view again.
     */
    override fun onSoftKeyboardClosed() {
        recyclerView.smoothScrollToPosition(adapter?.itemCount ?: 0)
        space.visibility = View.VISIBLE
    }

    /**
     * Opening the keyboard scrolls to the end and hides the spacer so the input sits directly
     * above the keyboard.
     */
    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
        recyclerView.smoothScrollToPosition(adapter?.itemCount ?: 0)
        space.visibility = View.GONE
    }

    /**
     * Setup stops silently when there is no context.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context ?: return

        SoftKeyboardStateWatcher(view, context).addSoftKeyboardStateListener(this)
        recyclerViewSearch = view.findViewById(R.id.recyclerview_search)
        space = view.findViewById(R.id.space)
        // The inline quick-reply search list is visible only on side B.
        if (Factory.get().api.fromSideB()) {
            recyclerViewSearch.visibility = View.VISIBLE
        } else {
            recyclerViewSearch.visibility = View.GONE
        }
        recyclerView.setOnClickListener {
            shouldShowTalkComponent(false)
        }
        // Uses quickReplyPresenter, which must already be set by onAttach.
        searchInlineAdapter = QuickReplySearchInlineAdapter(context, quickReplyPresenter)
        recyclerViewSearch.adapter = searchInlineAdapter
        recyclerViewSearch.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(context, R.drawable.zanim_item_divider)!!)
                }
        )
        wechatAppAlertDialog = AlertDialog.Builder(context)
                .setTitle(R.string.zanim_miniprogram_alert_title)
                .setMessage(R.string.zanim_miniprogram_alert_message)
                .setPositiveButton(R.string.zanim_i_know) { _, _ ->
                    wechatAppAlertDialog.dismiss()
                }
                .create()

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // A search starts only when suggestions are not paused, associate search is enabled
            // and the app is on side B; a blank trimmed keyword clears the list instead.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword = s.toString().trim()
                if (shouldShowSuggestion && AutoSearchSettings.associateSearchEnabled(activity!!) &&
                        Factory.get().api.fromSideB()) {
                    if (!TextUtils.isEmpty(keyword)) {
                        searchPresenter.searchKeyword(keyword, true)
                    } else {
                        searchInlineAdapter?.submitList(mutableListOf(), null)
                    }
                }
            }
        })

        // A mini program alert shows a send-failure toast and puts the received text in the expiry
        // banner.
        presenter.miniprogramAlertLive.observe(this, Observer<String> {
            Toast.makeText(context, R.string.zanim_send_fail, Toast.LENGTH_SHORT).show()
            expireLayout.visibility = View.VISIBLE
            expireView.text = it
        })

        // The banner follows the expired flag, and the failure toast appears only when it turns
        // true.
        presenter.messageExpireLive.observe(this, Observer<Boolean> {
            if (it!!) {
                Toast.makeText(context, R.string.zanim_send_fail, Toast.LENGTH_SHORT).show()
            }
            expireLayout.visibility = if (it) View.VISIBLE else View.GONE
            expireView.text = getString(R.string.zanim_session_expired)
        })

        // The summary dialog opens only when a consult id exists and no "summaryDialog" is already
        // showing; with KEY_TIMEOUT true it opens only when the consult mode is "system", so
        // timeout plus mode "manual" shows nothing.
        presenter.summaryCommand.observe(this, Observer<Bundle> { bundle ->
            bundle ?: return@Observer
            progressBar.visibility = View.GONE
            presenter.consultIdContainer.value?.let { consultId ->
                if (fragmentManager?.findFragmentByTag("summaryDialog") != null) {
                    return@Observer
                }
                val timeout = arguments?.getBoolean(KEY_TIMEOUT) ?: false
                val consultMode = presenter.consultModeContainer.value
                if (timeout && consultMode != "system") return@Observer
                SummaryDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("KEY_CONVERSATION_ID", this@DkfConversationFragment.presenter.conversationId)
                        putLong("KEY_CONSULT_ID", consultId)
                        putBundle("KEY_CATEGORY", bundle)
                    }
                }.show(fragmentManager!!, "summaryDialog")
            }
        })

        // The expiry and receiver handling below applies only when the app is not on side C.
        val isExpired = arguments?.getBoolean(KEY_EXPIRED) ?: false
        expireLayout.visibility = View.GONE
        if (!Factory.get().api.fromSideC()) {
            if (isExpired) {
                clearText()
                expireView.text = arguments?.getString(KEY_EXPIRE_INFO)
                        ?: getString(R.string.zanim_session_expired)
                expireLayout.visibility = View.VISIBLE
            } else {
                val text = arguments?.getString(KYE_EDIT_CONTENT, "")
                editText.setText(Editable.Factory.getInstance().newEditable(text))
                // Requests the next receiver, whose answer reaches nextReceiverLive; in the
                // expired case it is not requested here, though the observer below is still
                // registered.
                presenter.nextReceiver()
            }

            // A non-empty receiver, unless the shop is blacklisted, means someone else took the
            // conversation: the banner is shown and the input cleared; otherwise the pending quick
            // share is sent.
            presenter.nextReceiverLive.observe(this, Observer<String> {
                if (!isInBlackList && !TextUtils.isEmpty(it)) {
                    expireView.setText(R.string.zanim_recepted_by_others)
                    expireLayout.visibility = View.VISIBLE
                    clearText()
                } else {
                    checkQuickShare(isExpired)
                }
            })
        }

        // Reports each item that scrolls into view to the presenter.
        recyclerView.addOnScrollListener(RecyclerViewItemVisibleListener(presenter::onRecyclerviewItemSeen))

        // Search results replace the inline list only when non-empty and not on side C, together
        // with the current trimmed input.
        searchPresenter.searchRecords().observe(this, Observer<List<QuickReply>> { source ->
            if (source != null && !source.isEmpty() && !Factory.get().api.fromSideC()) {
                searchInlineAdapter?.submitList(source, editText.text.toString().trim())
            }
        })

        // Associate search is switched off on every view creation, so the onTextChanged search
        // stays idle unless it is turned on again later.
        AutoSearchSettings.setAssociateSearchEnabled(requireContext(), false)

        // On side B, the recall hint dialog appears while the global consultation allows message
        // recall and the stored flag is not set.
        if (Factory.get().api.fromSideB()) {
            globalConsultation?.let { consultation ->
                if (consultation.allow_recall_msg && !GlobalLocalSettings.getBusinessFirstReverted(context)) {
                    MessageRevertBusinessHintDialogFragment().show(activity!!.supportFragmentManager,
                            "MessageRevertBusinessHintDialogFragment")
                }
            }
        }
        if (Factory.get().api.fromSideB()) {
            // parseAnnouncement yields a show flag and text; when it returns null, a built-in
            // notice is shown.
            val result = parseAnnouncement(activity!!) ?: (true to "示例商城官方不会通过聊天窗口联系商家，请提防任何转账汇款要求，谨防诈骗！")
            val show = result.first
            val text = result.second
            val tipText = tipText.findViewById<TextView>(R.id.notice_text)
            tipText.linksClickable = true
            tipText.includeFontPadding = false
            tipText.setLinkTextColor(Color.BLUE)
            tipText.movementMethod = BetterLinkMovementMethod.getInstance()
            // Compared with true so that a null show flag hides the notice.
            this.tipText.visibility = if (show == true) View.VISIBLE else View.GONE
            this.tipText.setSpannableString(text)
        } else {
            tipText.visibility = View.GONE
        }
        // Queues an action that the presenter runs later, which adds shortcuts to the host
        // activity.
        presenter.addPendingAction {
            requireActivity().addShortcuts()
        }
        // On side C, a menu bar fragment is placed in custom_bar and its clicks are handled by
        // onSelfServiceMenuClick.
        if (Factory.get().api.fromSideC()) {
            view.findViewById<FrameLayout>(R.id.custom_bar).visibility = View.VISIBLE
            fragmentManager?.run {
                beginTransaction()
                        .add(R.id.custom_bar, DkfMenuBarFragment.newInstance(null) {
                            onSelfServiceMenuClick(it)
                        })
                        .commit()
            }
        }
    }

    /**
     * Menus without a type are ignored; each typed click is tracked first, then link menus open a
     * view intent only when some activity can handle it, coupon menus fetch coupons from the
     * parsed extra, and all other types go to the presenter.
     */
    private fun onSelfServiceMenuClick(menu: MenuBarItem) {
        menu.type?.let {
            imAnalysisTrack(Analysis.ZIM_HELP_MENU_CLICK, getBasicParamsWith("menuType", it))
            when (it) {
                "link" -> {
                    val linkMenu = Factory.get().gson.fromJson<MenuBarLink>(menu.extra, MenuBarLink::class.java)
                    val target = Intent(Intent.ACTION_VIEW, Uri.parse(linkMenu.linkUrl))
                    target.checkActivityAvailable(activity!!)?.let { available ->
                        context?.startActivity(available)
                    }
                }
                "coupon" -> {
                    val couponMenu = Factory.get().gson.fromJson<MenuBarCoupon>(menu.extra, MenuBarCoupon::class.java)
                    presenter.getCouponList(couponMenu, menu)
                }
                else -> {
                    presenter.selfServiceMenu(menu)
                }
            }
        }
    }

    /**
     * A goods_to_send card is sent with the same content as a "card" message.
     */
    private fun sendGoods(message: Message) {
        presenter.sendMessage(message.content, "card")
    }

    /**
     * The evaluation record request is wrapped in RemoteTransformer with the current context
     * before the card view subscribes to it.
     */
    private val getRecordList: (List<Long>) -> Observable<EvaluationRecordListResponse> = {
        presenter.getRecordList(it).compose(RemoteTransformer(context))
    }

    /**
     * Public entry points for sending arbitrary typed content and card content through the
     * presenter.
     */
    fun sendMessage(text: String, type: String) {
        presenter.sendMessage(text, type)
    }

    fun sendCardMessage(content: String) {
        presenter.sendMessage(content, "card")
    }

    override fun sendSticker(sticker: Sticker) {
        presenter.sendSticker(sticker)
    }

    /**
     * When the config has not loaded, the picker opens at once with defaults: up to 9 items, all
     * media types on side B, images only otherwise, with size limited to 10 * 1024 * 1024 bytes.
     */
    override fun choosePicture(view: View) {
        val configResponse = presenter.configResponse.value
        if (configResponse?.response == null) {
            PictureMedia.with()
                    .theme(MediaOption.THEME_BLUE)
                    .fileType(if (fromSideB()) MimeType.ofAll() else MimeType.ofImage())
                    .maxPickNumber(9)
                    .minPickNumber(0)
                    .spanCount(4)
                    .enablePreview(true)
                    .enableCamera(true)
                    .enableAnimation(true)
                    .enableCompress(true)
                    .compressPictureFilterSize(1024)
                    .compressVideoFilterSize(2018)
                    .thumbnailHeight(160)
                    .thumbnailWidth(160)
                    .enableClickSound(false)
                    .pickedMediaList(ArrayList())
                    .videoFilterTime(15)
                    .mediaFilterSize(10 * 1024 * 1024)
                    .screening(false)
                    .start(this, 1, 1)
        }
        // The observer opens the picker whenever configResponse carries a response, including a
        // value already set when it registers; a verified shop gets up to 9 items (all types on
        // side B), any other shop a single image.
        presenter.configResponse.observe(this, Observer<ConfigResponse> {
            val response = it?.response ?: return@Observer
            PictureMedia.with()
                    .theme(MediaOption.THEME_BLUE)
                    .fileType(if (response.isVerifyShop && fromSideB()) MimeType.ofAll() else MimeType.ofImage())
                    .maxPickNumber(if (response.isVerifyShop) 9 else 1)
                    .minPickNumber(0)
                    .spanCount(4)
                    .enablePreview(true)
                    .enableCamera(true)
                    .enableAnimation(true)
                    .enableCompress(true)
                    .compressPictureFilterSize(1024)
                    .compressVideoFilterSize(2018)
                    .thumbnailHeight(160)
                    .thumbnailWidth(160)
                    .enableClickSound(false)
                    .pickedMediaList(ArrayList())
                    .videoFilterTime(15)
                    .mediaFilterSize(10 * 1024 * 1024)
                    .screening(false)
                    .start(this, 1, 1)
        })

    }

    /**
     * Evaluation results are saved through the presenter, with the request wrapped in
     * RemoteTransformer in the same way as getRecordList.
     */
    private val submitResult: (List<EvaluationResult>) -> Observable<EvaluationSaveResponse> = {
        presenter.saveEvaluation(it).compose(RemoteTransformer(context))
    }

    /**
     * Unread support for a user type is decided by the presenter.
     */
    override fun showUnread(userType: String): Boolean {
        return presenter.supportUnreadMessage(userType)
    }

    /**
     * The provider gets a new config lambda bound to this fragment and is set up with the fragment
     * as its host.
     */
    override fun toolBoxProvider(): IToolBoxProvider {
        return DkfToolBoxProvider(DkfConversationFragmentToolBoxProvider1Lambda(this)).apply {
            setupHost(this@DkfConversationFragment)
        }
    }

    /**
     * Snapshot of the peer built by conversationInfo from the arguments; every field except
     * conversationId may be null.
     */
    data class Info(
            val userId: String?,
            val userType: String?,
            val nickname: String?,
            val avatar: String?,
            val conversationId: String?
    )

}
