/*
 * Renders a conversation notice as a text bubble whose last part can be tapped, and sends each tap
 * to an action chosen by the notice's biz value. setup reads the first text of the notice, joins
 * its plain and highlight parts, and places a ClickSpan over the highlight. The span's click goes
 * through checkConversationStatus before the when-block runs the action, so the action only runs
 * once the status check passes. Colours and padding come from the text's attachments, and fixed
 * defaults apply when a colour string is empty.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.remote.QueueApi
import com.youzan.mobile.zanim.frontend.span.ClickSpan
import com.youzan.mobile.zanim.frontend.newconversation.ConversationEvent
import com.youzan.mobile.zanim.frontend.newconversation.ConversationEventManager
import com.youzan.mobile.zanim.frontend.newconversation.DkfConversationArguments
import com.youzan.mobile.zanim.frontend.newconversation.DkfConversationFragment
import com.youzan.mobile.zanim.frontend.newconversation.revert.MessageRevertCustomerHintDialogFragment
import com.youzan.mobile.zanim.frontend.orderquery.OrderQueryDialogFragment
import com.youzan.mobile.zanim.impermission.IMPermissionManager
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.ext.goShopHome
import com.youzan.mobile.zanim.ext.subscribeSafely
import com.youzan.mobile.zanim.ext.then
import com.youzan.mobile.zanim.imAnalysisTrackInternal
import com.youzan.mobile.zanim.model.message.MessageHightPersistNotice
import org.json.JSONArray

/**
 * getAndSendQrCode is optional; when it is null, the "guide_sub" action does nothing.
 */
class MessageHightPersistNoticeItemViewHolder(
    itemView: View, val host: DkfConversationFragment, val conversationId: String,
    val getAndSendQrCode: (() -> Unit)? = null

) : BaseViewHolder(itemView) {
    /**
     * Notice rows never show an unread marker.
     */
    override val shouldShowUnread: Boolean = false

    private val textView: TextView = itemView.findViewById(R.id.view_message_content)
    /**
     * Keeps the entity bound by the latest setup call; the click handler reads the message
     * captured by setup instead of this field.
     */
    private var message: MessageEntity? = null

    /**
     * On side C the block runs at once with no status lookup. Otherwise the block runs only if the
     * server reports the conversation as active; if not, a toast is shown, and its wording depends
     * on whether bizType is "recall_msg". A failed request is only printed, so the block never
     * runs and the user sees nothing.
     */
    @SuppressLint("CheckResult")
    fun checkConversationStatus(bizType: String?, block: () -> Unit) {
        val isSisderC = Factory.get().api.fromSideC()
        if(isSisderC){
            block.invoke();
        }else{
            val channel = host.arguments?.getString("channel")
            // The channel comes from the host fragment's arguments and is passed through
            // then("channel") before the call.
            Factory.get().socketApi.getConversationStatus(channel.then("channel"), conversationId)
                .subscribe(
                    { conversationStatus ->
                        if (conversationStatus.isInConversation()) {
                            block.invoke()
                        } else {
                            if (bizType == "recall_msg") {
                                Toast.makeText(host.context, "会话已结束，无法重新编辑", Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(host.context, "你还没有接待该客户暂不能操作，请开始会话", Toast.LENGTH_SHORT).show()
                            }
                        }
                    },
                    { e ->
                        e.printStackTrace()
                    })
        }

    }

    /**
     * Builds a solid rectangle with 3dp rounded corners for the bubble background; a new drawable
     * is made on each call.
     */
    private fun getCornerBackground(@ColorInt fillColor: Int): Drawable {
        with(GradientDrawable()) {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = getDp(3).toFloat()
            setColor(fillColor)
            return this
        }
    }

    /**
     * Converts with the system display metrics rather than the view's context, and toInt
     * truncates, so 3dp at density 2.75 gives 8.25, which becomes 8px.
     */
    private fun getDp(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()
    }

    override fun setup(message: MessageEntity) {
        this.message = message
        // The meta entry is cast without a check, so any other type in CONTENT_DATA throws here.
        val notice = message.meta["CONTENT_DATA"] as MessageHightPersistNotice
        // With no texts the method returns before touching textView, so the view keeps whatever it
        // last displayed.
        if (notice.texts.isNullOrEmpty()) {
            return
        }
        // Only the first text entry is shown; any others are ignored.
        notice.texts[0].let {
            var noramlText = it.normalText
            var hightText = it.hightText
            // Only "fans_persistnotice" messages get the VisitShop rewrite and JSON unwrapping
            // below.
            val isInnerMessage = message.message.messageType == "fans_persistnotice"

            if (isInnerMessage) {
                // Changing notice.biz here also changes what the click handler dispatches on,
                // because biz is read at click time.
                if (noramlText != null && noramlText.contains("VisitShop")) {
                    notice.biz = "VisitShop"
                    hightText = "进店逛逛"
                }
                //文本可能是json数组，这里取出第一个元素
                try {
                    // For a plain-text value the parse throws, the stack trace is printed, and
                    // noramlText stays unchanged; ["hi","x"] becomes hi.
                    val jsonArray = JSONArray(noramlText)
                    noramlText = jsonArray[0].toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The highlight is appended directly after the plain text, so its range starts at the
            // plain text's length.
            val span = SpannableString(noramlText + hightText)
            val clickSpan = object : ClickSpan() {
                override fun onClick(widget: View) {
                    // Every action goes through the status check first, so on the staff side none
                    // of them runs while the conversation is inactive.
                    checkConversationStatus(notice.biz){
                        when (notice.biz) {
                            "after_sale_ques" -> {
                                itemView.context.imAnalysisTrackInternal(Analysis.ZIM_ORDERLIST_ORDERDETAIL_CLICK)
                                OrderQueryDialogFragment.newInstance(conversationId)
                                    .show(host.fragmentManager!!, null)
                            }

                            "recall_msg" -> { //重新编辑
                                // A second, local expiry check; the edited content is sent to the
                                // input as a type-2 ConversationEvent.
                                if (!host.isExpire()) {
                                    val content =
                                        notice.texts[0].attachments?.message
                                    ConversationEventManager.pushConversationEvent(
                                        ConversationEvent(
                                            2,
                                            content
                                        )
                                    )
                                } else {
                                    Toast.makeText(
                                        host.context,
                                        "会话已结束，无法重新编辑",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }

                            "goods_recommend" -> { //选择宝贝
                                //显示商品选择框
                                itemView.context.imAnalysisTrackInternal(Analysis.ZIM_ORDERLIST_VIEWRECOMMEND_CLICK)
                                // The selector opens only when checkActivityAvailable returns an
                                // intent; the result comes back to the host's onActivityResult
                                // with request code 17.
                                Intent(Intent.ACTION_VIEW, Uri.parse("wsc://goods/onsale/select")).checkActivityAvailable(itemView.context)?.also {
                                    it.putExtra("conversationId", conversationId)?.also {
                                        host.startActivityForResult(it, 17)
                                    }
                                }

                            }

                            "enter_queue" -> {// 查看排队详情
                                itemView.context.imAnalysisTrackInternal(Analysis.ZIM_ENTERQUEUEMESSAGE_CLICK)
                                // The queue request goes through RemoteTransformer bound to the
                                // text view's context, and nothing is read from the response here.
                                CarmenServiceFactory.createOauthEntry(QueueApi::class.java)
                                    .getQueueInfo("wsc", message.message.conversationId)
                                    .compose(RemoteTransformer(textView.context)).subscribeSafely()
                            }

                            "user_market_remind" -> { //提醒会员使用优惠券
                                if (!host.isExpire()) {
                                    // A missing permission shows a toast instead of opening the
                                    // coupon page.
                                    val permissionEnable = IMPermissionManager.permissionEnable("109102105106")
                                    if(permissionEnable){
                                        itemView.context.imAnalysisTrackInternal("ZIM_COUPONLIST_NOTICE_CLICK")
                                        Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://marketing/weex")).checkActivityAvailable(itemView.context)
                                            ?.putExtra("url","https://weex.shop.example/weex/MarketingWeex/marketing-center-coupon.html")
                                            ?.also {
                                                itemView.context.startActivity(it)
                                            }
                                    }else{
                                        Toast.makeText(
                                            host.context,
                                            "无优惠券发放权限，请联系管理员开通",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                } else {
                                    Toast.makeText(
                                        host.context,
                                        "你还没有接待该客户暂不能操作，请开始会话",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }

                            "sensitive_msg" -> {//点击敏感屏蔽
                                // Here `it` is the first text entry from the let above; a null or
                                // empty link makes the tap do nothing.
                                val linkUrl =
                                    it.attachments?.linkUrl
                                if (linkUrl != null && linkUrl.isNotEmpty()) {
                                    Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)).checkActivityAvailable(itemView.context)?.also {
                                        itemView.context.startActivity(it)
                                    }
                                }
                            }

                            "guide_sub" -> {
                                itemView.context.imAnalysisTrackInternal(Analysis.ZIM_ORDERLIST_SENDQRCODE_CLICK)
                                getAndSendQrCode?.invoke()
                            }

                            "VisitShop" ->{
                                itemView.context.goShopHome(DkfConversationArguments.kdtIdForC)
                            }

                            "first_recall_msg" ->{ //点击撤回跳转到文案弹窗
                                // This dialog opens only on side C; on the other side the tap has
                                // no effect.
                                if(Factory.get().api.fromSideC()){
                                    val dialog = MessageRevertCustomerHintDialogFragment()
                                    // The host's activity is cast to FragmentActivity, so the
                                    // dialog requires that activity type.
                                    val fragmentManager = (host.activity as FragmentActivity).supportFragmentManager
                                    dialog.show(fragmentManager,"MessageRevertCustomerHintDialogFragment")
                                }
                            }
                        }
                    }
                }
            }

            with(textView) {
                //高亮部分样式的渲染
                it.attachments?.apply {
                    // Padding and colours are applied only when attachments exist; otherwise the
                    // view keeps its earlier styling.
                    setPadding(getDp(5), getDp(3), getDp(5), getDp(3))

                    // An empty colour falls back to grey; a colour string that fails to parse
                    // leaves the current background in place.
                    if (backgroundColor.isNullOrEmpty()) {
                        setBackground(getCornerBackground(Color.parseColor("#D1D1D1")))
                    } else {
                        (try {
                            Color.parseColor(backgroundColor)
                        } catch (_: Exception) {
                            null
                        }).let {
                            if (it != null) {
                                setBackground(getCornerBackground(it))
                            } else null
                        }
                    }

                    // An empty colour falls back to white text; a colour string that fails to
                    // parse leaves the current colour.
                    if (plainTextColor.isNullOrEmpty()) {
                        setTextColor(ContextCompat.getColor(itemView.context, android.R.color.white))
                    } else {
                        (try {
                            Color.parseColor(plainTextColor)
                        } catch (_: Exception) {
                            null
                        }).let {
                            if (it != null) {
                                setTextColor(it)
                            }
                        }
                    }

                }
                // Without highlight text the bubble shows plain text only and gets no click span.
                if (!TextUtils.isEmpty(hightText)) {
                    // Example: plain text "Order shipped, " (15 chars) and highlight "View" give a
                    // span from 15 to 19.
                    val start = noramlText?.length.then(0)
                    val end = (noramlText+hightText).length
                    span.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // LinkMovementMethod is what passes touches to the ClickSpan; without it the
                    // highlight would not react to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    text = span
                } else {
                    text = noramlText ?: ""
                }
            }

        }
    }

    /**
     * Left empty, so this holder never shows a timestamp.
     */
    override fun showTime(show: Boolean) {
    }
}
