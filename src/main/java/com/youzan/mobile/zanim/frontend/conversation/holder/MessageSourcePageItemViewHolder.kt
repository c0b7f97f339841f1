/*
 * Binds a chat message that carries a page source card into a list row. The row shows the title,
 * the first image, the description, a source icon and label, an optional shop name, and a tap that
 * opens the page as a URL. setup casts the CONTENT_DATA entry of the message meta map to the card
 * and fills the views found in the constructor. fromMiniProgram on the card's endpoint chooses
 * both the icon and the label wording. A failed cast, or a null endPoint when detail_2 is present,
 * throws during the bind.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.message.MessageSourceCard

class MessageSourcePageItemViewHolder(view: View) : BaseViewHolder(view) {
    private var message: MessageEntity? = null
    private var unread = false
    private val container = view.findViewById<ConstraintLayout>(R.id.container)
    private val title = view.findViewById<TextView>(R.id.title)
    private val img = view.findViewById<ImageView>(R.id.img)
    private val desc = view.findViewById<TextView>(R.id.desc)
    private val sourcePic = view.findViewById<ImageView>(R.id.source_pic)
    private val sourceText = view.findViewById<TextView>(R.id.source_text)
    private val sourceShop = view.findViewById<TextView>(R.id.source_shop)

    /**
     * True when the endpoint contains any of the three substrings; otherwise the shop icon and
     * shop wording are used.
     */
    private fun fromMiniProgram(endpoint: String) =
        endpoint.contains("mmp") || endpoint.contains("spotlight") || endpoint.contains("yzweapp")

    override val shouldShowUnread get() = unread

    override fun setup(msg: MessageEntity) {
        super.setup(msg)
        message = msg
        val cardContent = msg.meta["CONTENT_DATA"] as MessageSourceCard
        // A null detail_2 clears the views, so this reused holder shows nothing from the previous
        // message.
        cardContent.detail_2?.also {
            title.text = it.title
            if (!it.imgs.isNullOrEmpty() && !TextUtils.isEmpty(it.imgs[0])) {
                // If loading the URL fails, error shows the default avatar, the same image the
                // else branch loads directly.
                Glide.with(img)
                    .load(it.imgs[0])
                    .centerCrop()
                    .error(R.drawable.zanim_avatar_default)
                    .into(img)
            } else {
                Glide.with(img)
                    .load(R.drawable.zanim_avatar_default)
                    .centerCrop()
                    .into(img)
            }
            desc.text = it.desc
            Glide.with(sourcePic)
                .load(if (!fromMiniProgram(cardContent.endPoint!!)) R.drawable.zanim_ic_phone else R.drawable.zanim_ic_miniprogram)
                .centerCrop()
                .into(sourcePic)
            // The formatted page-source text gets "-siteName" appended only when siteName is
            // non-empty.
            sourceText.text = "${String.format(
                itemView.context.getString(R.string.zanim_message_source_page),
                if (!fromMiniProgram(cardContent.endPoint!!)) "店铺" else "小程序"
            )}${if (!TextUtils.isEmpty(cardContent.siteName)) "-${cardContent.siteName}" else ""}"
            // With no shop name the view is hidden, and it keeps whatever text an earlier bind
            // left.
            if (it.fromShopName.isNullOrEmpty()) {
                sourceShop.visibility = View.GONE
            } else {
                sourceShop.text = it.fromShopName
                sourceShop.visibility = View.VISIBLE
            }

            container.setOnClickListener { view ->
                val context = view.context
                // The URL ends with the card's alias, read when the row is tapped.
                val url = "https://h5.mall.example/v2/feature/${it.alias}"
                // startActivity runs only when checkActivityAvailable returns an intent; a null
                // result means the tap does nothing.
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).checkActivityAvailable(context)?.also { intent ->
                    context.startActivity(intent)
                }
            }
        } ?: run {
            title.text = ""
            // Clearing cancels any pending load, so an older image cannot appear in the reused
            // view.
            Glide.with(img).clear(img)
            desc.text = ""
            Glide.with(sourcePic).clear(sourcePic)
            sourceText.text = ""
            sourceShop.visibility = View.GONE
            container.setOnClickListener(null)
        }
    }
}
