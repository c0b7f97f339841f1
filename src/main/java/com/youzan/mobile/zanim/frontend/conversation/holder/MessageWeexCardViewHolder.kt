/*
 * Binds a message row whose body is a weex card chosen by message type. setup loads the avatar and
 * then calls resetByMessageType. That method looks up the weex URL, serializes the CONTENT_DATA
 * meta to JSON, and asks the JS engine for the card height, width and radius, which are applied on
 * the UI thread. It then renders the card. Any exception on this path is logged and swallowed by
 * setup.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.app.Activity
import android.view.View
import com.eclipsesource.v8.V8Object
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.frontend.js.IMJsManager
import com.youzan.mobile.zanim.frontend.view.WeexCardView
import com.youzan.mobile.zanim.frontend.weex.WeexCardManager
import com.youzan.mobile.zanim.model.message.MessageGoodsList
import com.youzan.mobile.zanim.model.message.MessageRecommendGoods
import com.youzan.mobile.zanlog.Log
import java.lang.ref.WeakReference
import com.youzan.mobile.zanim.picker.util.ScreenUtil

class MessageWeexCardViewHolder(itemView: View,
                                private val isSelf: Boolean,
                                override val shouldShowUnread: Boolean)
    : BaseViewHolder(itemView) {

    private val TAG = "MessageWeexCardViewHolder"

    private val avatar =itemView.findViewById<IMAvatarItemView>(R.id.avatar)
    internal val weexCardView = itemView.findViewById<WeexCardView>(R.id.weex_card)

    private lateinit var message: MessageEntity

    // Asks the JS side for the card size, then renders the weex card for this message type
    private fun resetByMessageType(){
        val imJsManager = IMJsManager
        val messageType = message.message.messageType
        // A type with no URL becomes an empty string, which later forces every size to 0.
        val weexUrl = imJsManager.getWeexUrlByMessageType(messageType)?:""
        Log.i(TAG, "messageType: ${message.message.messageType}, weexUrl: $weexUrl")

        val meta = message.meta["CONTENT_DATA"]
        val gson = Factory.get().gson.toJson(meta)
        // The content is already a JSON string and is encoded again as a string value, giving
        // {"content":"{...}"}.
        val weexParams = Factory.get().gson.toJson(mapOf("content" to gson))
        imJsManager.executeJSFunction("getDymicWeexCardHeightWithMessage", { v8Object: V8Object? ->
            var height = v8Object?.get("height") as? Int?:0
            var width = v8Object?.get("width") as? Int?:0
            var radius = v8Object?.get("radius") as? Int?:0
            // Without a weex URL the sizes are zeroed, whatever the JS side returned.
            val noJsNeed = weexUrl.isEmpty()
            height = if(noJsNeed) 0 else height
            width = if(noJsNeed) 0 else width
            radius = if(noJsNeed) 0 else radius
            Log.d(TAG, "executeJSFunction -> height: $height, width: $width, radius: $radius")

            itemView.context.let { activity->
                val ref = WeakReference(activity as Activity)
                ref.get()?.runOnUiThread({
                    // Height and radius are treated as dp and converted to pixels: density 3,
                    // height 100 and radius 8 give 3 × 108 = 324 px.
                    val realHeight = (itemView.resources.displayMetrics.density * (height + radius.toDouble())).toInt()
                    // Width is taken against a 375-unit design width: 300 on a 1080 px screen
                    // gives 864 px.
                    val realWidth = (width/375.0)*ScreenUtil.getScreenWidth(itemView.context)
                    weexCardView.layoutParams.height = realHeight
                    weexCardView.layoutParams.width = realWidth.toInt()
                    weexCardView.setSize(realWidth.toInt(),realHeight)
                })
            }
        }, arrayOf(messageType, gson))

        Log.d(TAG, "weex rend")
        when(messageType){
            "card_list" -> {
                // card_list assumes the meta is a MessageGoodsList; any other type throws, and
                // setup catches it. A null list renders as empty.
                val recommendGoodsList: List<MessageRecommendGoods>? = (meta as MessageGoodsList).recommendGoodsList
                weexCardView.rend(weexUrl, null, Factory.get().gson
                        .toJson(mapOf("recommendList" to (recommendGoodsList?:emptyList()))))
            }

            else -> weexCardView.rend(weexUrl, null, weexParams)
        }
    }

    init {
        // The renderer is initialized once per holder, before any bind.
        weexCardView.initWeexRender(WeexCardManager.getURI())
    }

    override fun setup(message: MessageEntity) {
        super.setup(message)
        this.message = message

        val avatarUrl = message.message.senderAvatar
        if (isSelf){
            avatar.loadGuangAvatar(senderAvatar)
        } else {
            avatar.safeLoadDkfAvatar(avatarUrl)
        }

        try {
            resetByMessageType()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e.message)
        }
    }
}
