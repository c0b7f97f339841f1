/*
 * Binds a coupon chat card whose CONTENT_DATA meta entry is a list of coupons shown in a GridView.
 * A missing or empty list collapses the card. A later bind with coupons restores the original size
 * recorded when the holder was created.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.remote.response.CouponItem

class MessageCouponViewHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun setup(entity: MessageEntity) {
        // Safe cast: a missing entry or a non-list value becomes an empty list instead of
        // throwing, and element types are not checked.
        val list = entity.meta["CONTENT_DATA"] as? List<CouponItem> ?: emptyList()
        if (list.isEmpty()) {
            // An empty list shrinks the card to 1x1 px so it is effectively invisible. The size is
            // restored below when the holder is rebound with coupons.
            val params = cardView.layoutParams.apply {
                width = 1
                height = 1
            }
            cardView.layoutParams = params
            return
        } else {
            cardView.layoutParams = cardView.layoutParams.apply {
                width = cardWidth
                height = cardHeight
            }
            // A fresh adapter is set on every bind with the current list.
            gridView.adapter = CouponGridViewAdapter(gridView, list)
        }
    }

    override fun showTime(isShow: Boolean) {

    }

    override val shouldShowUnread: Boolean
        get() = false

    private val gridView: GridView = itemView.findViewById<GridView>(R.id.gridView)
    private val cardView: View = itemView.findViewById<View>(R.id.card_layout)
    /**
     * These are read at construction, before any setup can shrink the card, so they keep the
     * layout's original size for restoring.
     */
    private val cardWidth: Int = cardView.layoutParams.width
    private val cardHeight: Int = cardView.layoutParams.height
}
