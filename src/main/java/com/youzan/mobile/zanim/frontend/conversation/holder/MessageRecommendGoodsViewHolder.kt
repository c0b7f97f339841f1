/*
 * Shows recommended goods in a grid by creating a new GridViewAdapter over the entity's
 * MessageGoodsList on each bind.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.view.View
import android.widget.GridView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.message.MessageGoodsList

class MessageRecommendGoodsViewHolder(itemView: View):BaseViewHolder(itemView) {
    override var shouldShowUnread = false
    private var gridView = itemView.findViewById<GridView>(R.id.gridView)

    override fun showTime(toShow: Boolean) {
    }

    override fun setup(entity: MessageEntity) {
        // A null list becomes an empty one, so the adapter always receives a list and the grid
        // shows no items.
        val data = (entity.meta["CONTENT_DATA"] as MessageGoodsList).recommendGoodsList
        gridView.adapter = GridViewAdapter(gridView, data ?: emptyList())
    }

}
