/*
 * Binds a goods-card message whose title, formatted price and cover image come from the string map
 * stored under CONTENT_DATA in the entity's meta, with the avatar taken from the sender. setup
 * stores the entity, which onClick later reads to open the goods link, select the user or resend.
 * The delivery state drives the optional send-state views. State 1 hides them and enables a
 * long-press action menu, state 2 shows the warning view, and any other value shows the progress
 * view.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.goGoodsDetail
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionMenu
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionRevert
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.getRevertMenuAction

class MessageGoodsItemViewHolder(
    itemView: View,
    override val shouldShowUnread: Boolean,
    private val isSelf: Boolean,
    private val userSelect: ((MessageEntity) -> Unit)? = null,
    private val resend: ((MessageEntity) -> Unit)? = null
) : BaseViewHolder(itemView), View.OnClickListener {

    /**
     * Keys into the CONTENT_DATA map; note that the price shown is read from the "desc" entry.
     */
    companion object {
        val KEY_IMAGE = "cover"
        val KEY_LINK = "link"
        val KEY_PRICE = "desc"
        val KEY_TITLE = "title"
    }

    /**
     * Set in setup and read by onClick, so clicks only act on a message after setup has run.
     */
    private lateinit var message: MessageEntity

    private val avatar = itemView.findViewById<IMAvatarItemView>(R.id.avatar)
    private val topicImage = itemView.findViewById<ImageView>(R.id.iv_topic)
    private val titleText = itemView.findViewById<TextView>(R.id.tv_title)
    private val priceText = itemView.findViewById<TextView>(R.id.tv_price)
    private val goodsLayout = itemView.findViewById<View>(R.id.layout_content)
    private val stateContainer = itemView.findViewById<View>(R.id.send_state)
    private val stateProgress = itemView.findViewById<View>(R.id.send_state_progress)
    private val stateError = itemView.findViewById<View>(R.id.send_warning)



    /**
     * The warning view is wired once here, with a safe call for layouts that lack it, while the
     * content and avatar listeners are set on each setup.
     */
    init {
        stateError?.setOnClickListener(this)
    }

    /**
     * Dispatch goes by view identity against the holder's own fields, and any other view is
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            stateError -> {
                resend?.invoke(message)
            }
            avatar -> {
                userSelect?.invoke(message)
            }
            goodsLayout -> {
                // Read again at click time from the stored entity, and a missing link becomes an
                // empty string passed to goGoodsDetail.
                val meta = message.meta["CONTENT_DATA"] as Map<String, String>
                val link = meta[KEY_LINK] ?: ""
                v!!.context.goGoodsDetail(link)
            }
            else -> {
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun setup(entity: MessageEntity) {
        super.setup(entity)
        message = entity
        val meta = entity.meta["CONTENT_DATA"] as Map<String, String>
        val senderAvatar = entity.message.senderAvatar
        val status = entity.deliveryState
        val title = meta[KEY_TITLE]
        val image = meta[KEY_IMAGE]
        val price = meta[KEY_PRICE]

        titleText.text = title
        // The raw price string is inserted into the zanim_price_format resource.
        priceText.text = itemView.context.getString(R.string.zanim_price_format, price)
        // With an empty or absent cover URL no load is requested. Otherwise Glide loads a square
        // of zanim_goods_img_dimen pixels per side.
        if (!TextUtils.isEmpty(image)) {
            val size = itemView.context.resources.getDimensionPixelSize(R.dimen.zanim_goods_img_dimen)
            Glide.with(topicImage)
                .load(Uri.parse(image))
                .override(size, size)
                .into(topicImage)
        }
        goodsLayout.setOnClickListener(this)
        avatar.setOnClickListener(this)
        if (isSelf) {
            avatar.loadGuangAvatar(senderAvatar)
        } else {
            avatar.safeLoadDkfAvatar(senderAvatar)
        }
        // Layouts without a send-state container stop here, before the long-press listener is
        // reset or any state view is touched.
        if (stateContainer == null) {
            return
        }
        stateContainer.visibility = View.VISIBLE
        goodsLayout.setOnLongClickListener(null)
        // For example, deliveryState 2 shows the warning, whose click calls resend with this
        // entity, and hides progress. A value of 0, or any value other than 1 and 2, shows
        // progress and hides the warning.
        when (status) {
            1 -> {
                stateContainer.visibility = View.GONE
                stateError.visibility = View.GONE
                // The long-press listener is only set here and is cleared above for every other
                // state.
                goodsLayout.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        MessageActionMenu.showActionMenu(
                            entity,
                            goodsLayout,
                            MessageActionRevert(
                                getRevertMenuAction(itemView.context, entity)
                            )
                        )
                        // Returning true consumes the long press so no click on the card follows
                        // it.
                        return true
                    }
                })
            }
            2 -> {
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
