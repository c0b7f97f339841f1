/*
 * Binds a link card message. Title, description, link and cover come from the map stored in meta
 * under CONTENT_DATA. The cover is loaded into qrCode with Glide, and the card is sized to 68% of
 * the display width. Tapping the card opens the link through an ACTION_VIEW intent when
 * checkActivityAvailable returns one, and tapping the avatar calls userSelect. setup stores the
 * message that onClick reads, so it must run before any click.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView

/**
 * userSelect may be null, in which case an avatar tap does nothing.
 */
class MessageLinkCardViewHolder(itemView: View,
                                private val isSelf: Boolean,
                                private val resend: ((MessageEntity)->Unit)? = null,
                                private val userSelect:((MessageEntity) -> Unit)? = null
) : BaseViewHolder(itemView),View.OnClickListener{





    private val title: TextView = itemView.findViewById(R.id.tv_title)
    private val avatar: IMAvatarItemView = itemView.findViewById(R.id.avatar)
    private val desc: TextView = itemView.findViewById(R.id.tv_content)
    private val qrCode: ImageView = itemView.findViewById(R.id.qr_code)
    private val contentLayout: ConstraintLayout = itemView.findViewById(R.id.layout_content)
    /**
     * Nullable because some layouts lack the tips container; setup then skips the tip block
     * entirely.
     */
    private val tipsContainer:View? = itemView.findViewById(R.id.view_tips_container)
    private val tipsText:TextView = itemView.findViewById(R.id.tv_tips)
    private lateinit var message: MessageEntity
    override val shouldShowUnread: Boolean = false

    /**
     * Keys read from the CONTENT_DATA map in both setup and onClick.
     */
    companion object {
        val KEY_TITLE = "title"
        val KEY_DESC = "desc"
        val KEY_LINK = "link"
        val KEY_IMAGE = "cover"
    }

    /**
     * Returns the default display's width in pixels, as reported by the WindowManager.
     */
    private fun getWidth(): Int {
        val windowManager = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenWidth = windowManager.defaultDisplay.width
        return screenWidth
    }

    @AutoTrackInstrumented
    override fun onClick(v: View?) {
        AutoTrackHelper.trackViewOnClick(v)
        if(v == avatar){
            userSelect?.invoke(message)
        }else if(v == contentLayout){
            // meta must hold a Map under CONTENT_DATA, or this cast fails. When
            // checkActivityAvailable returns null, nothing is started.
            val contentData: Map<String, String> = message.meta["CONTENT_DATA"] as Map<String, String>
            val url: String = contentData[KEY_LINK] ?: ""
            val context = v.context
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .checkActivityAvailable(context)
            if (intent != null) {
                context.startActivity(intent)
            }
        }else if(v == avatar){
            resend?.invoke(message)
        }
    }

    override fun setup(entity: MessageEntity) {
        super.setup(entity)
        val contentLayoutParams = contentLayout.layoutParams
        // Example: a 1080 px display gives 1080 * 0.68 = 734.4, truncated to 734 px.
        contentLayoutParams.width  = (getWidth() * 0.68).toInt()
        contentLayout.layoutParams = contentLayoutParams
        message = entity
        val avatarUri = entity.message.senderAvatar
        val source = entity.message.source
        val contentData: Map<String, String> = entity.meta["CONTENT_DATA"] as Map<String, String>

        val contentTitle: String? = contentData[KEY_TITLE]
        val cover: String? = contentData[KEY_IMAGE]
        val contentDesc: String? = contentData[KEY_DESC]
        if(tipsContainer != null){
            // The tip appears only when source is non-empty and replyText is positive.
            if(TextUtils.isEmpty(source)){
                tipsContainer.visibility = View.GONE
            }else{
                if(entity.replyText > 0){
                    tipsContainer.visibility = View.VISIBLE
                    // setText with an Int treats replyText as a string resource id, not as literal
                    // text.
                    tipsText.setText(entity.replyText)
                }else{
                    tipsContainer.visibility = View.GONE
                }
            }
        }
        // A null cover reaches Glide as a null model and is not parsed.
        val url: Uri? = cover?.let { Uri.parse(it) }
        (Glide.with(qrCode)
            .load(url)
            .centerCrop() as RequestBuilder<*>)
            .into(qrCode)
        title.text = contentTitle
        desc.text = contentDesc
        contentLayout.setOnClickListener(this)
        avatar.setOnClickListener(this)
        // isSelf decides which avatar loader runs.
        if (isSelf) {
            avatar.loadGuangAvatar(senderAvatar)
        } else {
            avatar.safeLoadDkfAvatar(avatarUri)
        }
    }

}
