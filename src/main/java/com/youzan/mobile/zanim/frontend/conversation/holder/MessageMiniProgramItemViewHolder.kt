/*
 * Renders a chat message that shares a mini-program card: it reads the MessageMiniProgram from the
 * message meta, decides from the card's path whether it points to goods, an order or a shop
 * selection, and fills the title, price line, source label, cover image, avatar and delivery-state
 * indicator. setup stores the message and computes type, navigationUrl and orderNo, which onClick
 * later reads to pick a destination when the card is tapped. setup must run before any click,
 * since the click handlers use the stored message.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.youzan.mobile.account.ZanAccount
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.ext.goGoodsDetail
import com.youzan.mobile.zanim.ext.goOrderDetail
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.model.message.MessageMiniProgram

/**
 * Avatar taps go to userSelect and warning-icon taps go to resend; either callback may be null, in
 * which case the tap does nothing.
 */
class MessageMiniProgramItemViewHolder(
        itemView: View,
        private val isSelf: Boolean,
        private val userSelect: ((MessageEntity) -> Unit)? = null,
        private val resend: ((MessageEntity) -> Unit)? = null
) : BaseViewHolder(itemView), View.OnClickListener {

    companion object {
        private const val KEY_PRICE = "price"
        private const val KEY_ALIAS = "alias"
        private const val KEY_QRCODE = "qrcode"
        private const val KEY_ORDER_NO = "orderNo"
        private const val KEY_NUM = "num"
        private const val KEY_BANNERID = "banner_id"
        private const val KEY_ALG = "alg"

        private const val TYPE_GOODS = "goods"
        private const val TYPE_TRADE = "trade"
        private const val TYPE_SHOP = "shopSelection"

        private const val APP_SPOTLIGHT = "YOUR_SPOTLIGHT_APP_ID"
        private const val APP_YZWEAPP = "YOUR_YZWEAPP_APP_ID"
    }

    /**
     * Assigned in setup; a click arriving before the first setup would fail on this uninitialised
     * property.
     */
    private lateinit var message: MessageEntity
    override var shouldShowUnread: Boolean = false
    private val avatar = itemView.findViewById<IMAvatarItemView>(R.id.avatar)
    private val topicImage = itemView.findViewById<ImageView>(R.id.iv_topic)
    private val titleText = itemView.findViewById<TextView>(R.id.tv_title)
    private val priceText = itemView.findViewById<TextView>(R.id.tv_price)
    private val weappTextView = itemView.findViewById<TextView>(R.id.tv_weapp)
    private val layoutContent = itemView.findViewById<View>(R.id.layout_content)
    /**
     * Rebuilt on every setup; an empty value makes a card tap do nothing.
     */
    private var navigationUrl: String = ""
    private var type: String = ""
    /**
     * Only set by the trade branch, and only read by onClick when type is trade.
     */
    private var orderNo: String = "0"

    private val stateContainer = itemView.findViewById<View>(R.id.send_state)
    private val stateProgress = itemView.findViewById<View>(R.id.send_state_progress)
    private val stateError = itemView.findViewById<View>(R.id.send_warning)

    init {
        // send_warning may be absent from the layout, hence the safe call.
        stateError?.setOnClickListener(this)
    }

    /**
     * Splits everything after the first '?' on '&' and then on '=', e.g.
     * "p/goods?alias=ab&price=9.9" gives {alias=ab, price=9.9}. With no '?' the index is 0, so the
     * whole path is parsed. A segment without '=' throws on pair[1]; the exception is caught,
     * parsing stops and only the pairs read so far are kept. A repeated key keeps its last value.
     */
    private fun getQueryParams(path: String): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            try {
                val index = path.indexOf("?") + 1
                val paramStrings = path.substring(index).split("&")
                for (p in paramStrings) {
                    val pair = p.split("=")
                    val keyFirst = pair[0]
                    val valueFirst = pair[1]
                    put(keyFirst, valueFirst)
                }
            } catch (ex: Throwable) {
                if (!ex.message.isNullOrEmpty()) {
                    ex.message
                }
            }
        }.toMap()
    }

    private fun updateSourceText(text: String) {
        weappTextView.text = text
    }

    override fun onClick(v: View) {
        // Goods open through goGoodsDetail with the built URL. Trades open by order number,
        // although navigationUrl must still be non-empty. Anything else is sent as an ACTION_VIEW
        // intent, and only if checkActivityAvailable returns an intent.
        if (v == layoutContent) {
            val context = v.context
            if (TextUtils.isEmpty(navigationUrl)) {
                return
            }

            if (type == TYPE_GOODS) {
                context.goGoodsDetail(navigationUrl)
            } else if (type == TYPE_TRADE) {
                context.goOrderDetail(orderNo)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(navigationUrl)).checkActivityAvailable(context)
                if (intent != null) {
                    context.startActivity(intent)
                }
            }
        } else if (v == avatar) {
            userSelect?.invoke(message)
        } else if (v == stateError) {
            resend?.invoke(message)  // 重发
        }
    }

    override fun setup(message: MessageEntity) {
        super.setup(message)
        val context = itemView.context
        this.message = message
        // The cast sits outside the try, so a meta entry of another type fails here instead of
        // being ignored.
        val miniProgram = message.meta["CONTENT_DATA"] as MessageMiniProgram
        val title = miniProgram.title
        val cover = miniProgram.cover
        val appId = miniProgram.appId
        val path = miniProgram.path ?: ""
        var goodsPrice = ""
        var goodsAlias = ""
        var orderNum = ""
        var qrcode: String? = ""
        var topic = ""
        var asg = ""
        try {
            // pathStrings is the part before '?', and is only filled when '?' is found past index
            // 0; a path without '?' leaves it empty, so the else branch clears type and URL.
            val pathHeader = if (path.contains("?")) path.indexOf("?") else -1
            val pathStrings = if (pathHeader > 0 && path.isNotEmpty()) path.subSequence(0, pathHeader) else ""
            titleText.text = title
            // Colour and size are reset on every bind because the trade branch changes them and
            // holders are reused.
            priceText.setTextColor(Color.parseColor("#FF4444"))
            priceText.textSize = 14f
            val params = this.getQueryParams(path)
            // Branch order matters: a path prefix containing both "goods" and "trade" is treated
            // as goods.
            when {
                pathStrings.contains(TYPE_GOODS) -> {
                    type = TYPE_GOODS
                    goodsAlias = params[KEY_ALIAS] ?: "0"
                    goodsPrice = params[KEY_PRICE] ?: "0"
                    priceText.text = "￥" + goodsPrice
                    updateSourceText(context.getString(R.string.zanim_weapp_source_from_yz_weapp_source_goods))

                    // For the APP_SPOTLIGHT app the card links to a QR page built from the qrcode
                    // parameter; if that parameter is missing the URL stays empty and taps are
                    // ignored.
                    if (appId == APP_SPOTLIGHT) {
                        qrcode = if (params.containsKey(KEY_QRCODE)) params[KEY_QRCODE] else null
                        navigationUrl = if (qrcode != null) context.getString(R.string.zanim_weapp_qr_page_url, qrcode, "shop") else ""
                    } else {
                        // alg is appended only when banner_id is present, e.g. banner_id=12, alg=x
                        // gives "…?banner_id=12&alg=x", while alg alone is dropped.
                        topic = if (params.containsKey(KEY_BANNERID)) params[KEY_BANNERID] ?: "" else ""
                        asg = if (params.containsKey(KEY_ALG)) params[KEY_ALG] ?: "" else ""
                        navigationUrl = context.getString(R.string.zanim_miniprogram_link_goods, goodsAlias)
                        if (!TextUtils.isEmpty(topic)) {
                            navigationUrl += "?banner_id=" + topic
                            if (!TextUtils.isEmpty(asg)) {
                                navigationUrl += "&alg=" + asg
                            }
                        }
                    }
                }
                pathStrings.contains(TYPE_TRADE) -> {
                    type = TYPE_TRADE
                    orderNo = params[KEY_ORDER_NO] ?: "0"
                    orderNum = params[KEY_NUM] ?: "0"
                    titleText.text = context.getString(R.string.zanim_miniprogram_order_info, orderNo)
                    // A missing num parameter defaults to "0", so both the absent and the zero
                    // case blank the price line; otherwise it shows the item count in smaller
                    // text.
                    if (orderNum == "0") {
                        priceText.text = ""
                    } else {
                        priceText.setTextColor(Color.parseColor("#9D9D9D"))
                        priceText.text = "共" + orderNum + "件"
                        priceText.textSize = 12f
                    }
                    updateSourceText(context.getString(R.string.zanim_weapp_source_from_yz_weapp_source_trade))
                    navigationUrl = context.getString(R.string.zanim_miniprogram_link_trade, orderNo)
                    // Appends the account token and the fixed token type "oauth" as extra query
                    // parameters to the order link.
                    if (!TextUtils.isEmpty(navigationUrl)) {
                        val mAccountAPI = ZanAccount.services().accountStore()
                        val accessToken = mAccountAPI.token()
                        val accessTokenType = "oauth"
                        navigationUrl += "&access_token=" + accessToken + "&access_token_type=" + accessTokenType
                    }
                }
                pathStrings.contains(TYPE_SHOP) -> {
                    // Shop cards show no price, and only APP_SPOTLIGHT cards with a qrcode get a
                    // link.
                    type = TYPE_SHOP
                    priceText.text = ""

                    updateSourceText(context.getString(R.string.zanim_weapp_source_from_yz_weapp_source_shop))
                    if (appId == APP_SPOTLIGHT) {
                        qrcode = params[KEY_QRCODE]
                        navigationUrl = if (qrcode != null) context.getString(R.string.zanim_weapp_qr_page_url, qrcode, "shop") else ""
                    } else {
                        navigationUrl = ""
                    }
                }
                else -> {
                    type = ""
                    navigationUrl = ""
                }
            }
        } catch (ignore: Exception) {
        }

        // Picks the official icon for the two known app ids and the generic mini-program icon for
        // every other id.
        val isWeapp = appId == APP_SPOTLIGHT || appId == APP_YZWEAPP
        if (!isWeapp) {
            weappTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.zanim_ic_miniprogram), null, null, null)
        } else {
            weappTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.zanim_official_weapp), null, null, null)
        }

        Glide.with(topicImage)
                .load(Uri.parse(cover))
                .centerCrop()
                .into(topicImage)

        val avatarUrl = message.message.senderAvatar
        val deliveryState = message.deliveryState
        avatar.setOnClickListener(this)
        // Messages from the current side use the inherited senderAvatar; others use the avatar URL
        // carried by the message.
        if (isSelf) {
            val senderAvatar = senderAvatar
            avatar.loadGuangAvatar(senderAvatar)
        } else {
            avatar.safeLoadDkfAvatar(avatarUrl)
        }
        layoutContent.setOnClickListener(this)
        // Layouts without a send_state container skip the delivery indicator entirely.
        val stateBox = stateContainer ?: return
        stateBox.visibility = View.VISIBLE
        // State 1 makes the container INVISIBLE, keeping its space. State 2 shows the warning that
        // triggers resend on tap. Any other value shows the progress view.
        when (deliveryState) {
            1 -> {
                this.stateContainer.visibility = View.INVISIBLE
                stateError.visibility = View.GONE
            }
            2 -> {
                // 消息发送失败
                stateError.visibility = View.VISIBLE
                stateProgress.visibility = View.GONE
            }
            else -> {
                stateError.visibility = View.GONE
                stateProgress.visibility = View.VISIBLE
            }
        }
    }
}
