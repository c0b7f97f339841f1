/*
 * Binds an FAQ chat message from the MessageFAQ under CONTENT_DATA, which supplies an intro text
 * and a list of entries. Each entry is rebuilt as a tappable text row that passes its entry to
 * onFAQClick. isCustomer picks the row colour and which avatar loader runs. isKeywordNeed adds a
 * keyword prefix and forces black text. An optional tips row is shown only when the message has a
 * source and a positive reply-text resource.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zendador.max.agfont.proxy.FontTextView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.dip2Px
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.model.message.MessageFAQ

class MessageFAQItemViewHolder(itemView: View,
                               private val showUnread: Boolean,
                               private val isCustomer: Boolean,
                               private val isKeywordNeed: Boolean,
                               private val onFAQClick: ((MessageFAQ.FAQEntity) -> Unit)? = null)
    : BaseViewHolder(itemView) {

    private val avatar: IMAvatarItemView = itemView.findViewById<IMAvatarItemView>(R.id.avatar)
    private val faqContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.faq_container)
    private val messageText: TextView = itemView.findViewById<TextView>(R.id.message)
    private val context: Context = itemView.context
    /**
     * TEXT_MARGIN and TEXT_HEIGHT are in dp and are scaled by density and truncated where used: at
     * density 3 they give 15 px and 120 px.
     */
    private val TEXT_MARGIN = 5;
    private val TEXT_HEIGHT = 40;
    /**
     * Rounds to the nearest pixel: 240 dp at density 1.5 is 360 px, and a product of 319.2 becomes
     * 319.
     */
    private fun dip2Px(context: Context, dip: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dip * scale + 0.5f).toInt()
    }

    private var message: MessageEntity? = null

    /**
     * findViewById yields null when the layout lacks this container, so the field is nullable and
     * is accessed with ?.
     */
    private val tipsContainer: View? = itemView.findViewById<View>(R.id.view_tips_container)
    private val tipsText: TextView = itemView.findViewById<TextView>(R.id.tv_tips)

    /**
     * The context must be an Activity for the cast. The intro text width is capped at screen width
     * minus 150 dp, so 1080 px at density 3 leaves 630 px.
     */
    init {
        val displayMetrics = DisplayMetrics()
        (itemView.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        messageText.maxWidth = displayMetrics.widthPixels - itemView.context.dip2Px(150f)
    }

    override val shouldShowUnread: Boolean = showUnread

    private fun initFAQList(list: List<MessageFAQ.FAQEntity>) {
        // Clearing first stops a rebound holder from appending rows after the previous message's
        // rows.
        faqContainer.removeAllViews()

        for (item in list) {
            val text = FontTextView(context)
            text.maxWidth = dip2Px(faqContainer.context, 240f)
            text.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Rows are blue only for customers without keywords, and every other combination is
            // black.
            if (isCustomer && !isKeywordNeed) {
                text.setTextColor(Color.parseColor("#3388FF"))
            } else {
                text.setTextColor(Color.BLACK)
            }
            text.textSize = 16f
            text.gravity = Gravity.CENTER_VERTICAL
            if (!isKeywordNeed) {
                text.text = "· ${item.title}"
            } else {
                // In keyword mode the entry's keyword appears in brackets before the title.
                text.text = "· [回复${item.keyword}]${item.title}"
            }

            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (TEXT_HEIGHT * context.resources.displayMetrics.density).toInt())
            params.setMargins(0, (TEXT_MARGIN * context.resources.displayMetrics.density).toInt(), 0, 0)
            text.layoutParams = params

            // Rows are limited to two lines, ellipsized at the end, within the fixed row height.
            text.maxLines = 2
            text.ellipsize = TextUtils.TruncateAt.END
            text.setOnClickListener {
                // A tap is a no-op when no callback was given.
                onFAQClick?.invoke(item)
            }

            faqContainer.addView(text)
        }
    }

    override fun setup(message: MessageEntity) {
        super.setup(message)
        this.message = message;

        val faq = message.meta["CONTENT_DATA"] as MessageFAQ
        val list = faq.faqList

        messageText.text = faq.message
        // A null faqList leaves the container empty.
        initFAQList(list.orEmpty())

        val senderAvatar = message.message.senderAvatar
        // Non-customers get loadGuangAvatar with the holder's senderAvatar property, and customers
        // get the avatar carried by the message.
        if (!isCustomer) {
            avatar.loadGuangAvatar(this.senderAvatar)
        } else {
            avatar.safeLoadDkfAvatar(senderAvatar)
        }
        tipsContainer?.apply {
            if (TextUtils.isEmpty(message.message.source)) {
                this.visibility = View.GONE
            } else {
                // replyText is used as a string resource id, and a value of 0 or below hides the
                // tips.
                message.replyText.let {
                    if (it > 0) {
                        this.visibility = View.VISIBLE
                        tipsText.setText(it)
                    } else {
                        this.visibility = View.GONE
                    }
                }
            }
        }
    }
}
