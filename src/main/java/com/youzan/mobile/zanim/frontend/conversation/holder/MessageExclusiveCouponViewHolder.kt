/*
 * Binds an exclusive-coupon chat card from the MessageExclusiveGoodsList under CONTENT_DATA,
 * showing its coupon items in a GridView next to the sender's avatar. With no items, setup
 * collapses the card to 1x1 px. Otherwise it restores the size recorded at construction, loads the
 * avatar and installs a new ExclusiveCouponGridViewAdapter. The adapter sizes the grid once in its
 * init from the item count. It builds every coupon cell, and a click on a cell opens the coupon's
 * fetch URL unless fromSideB() is true.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.remote.response.ExclusiveCouponItem
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.model.message.MessageExclusiveGoodsList
import com.youzan.mobile.zanim.fromSideB
import com.youzan.mobile.zanim.imAnalysisTrackInternal
import unnamed.DensityUtils

class MessageExclusiveCouponViewHolder(
        itemView: View,
        private val isSelf: Boolean,
        override val shouldShowUnread: Boolean)
    : BaseViewHolder(itemView) {
    private val gridView: GridView = itemView.findViewById<GridView>(R.id.exclusive_cards_gridView)
    private val cardView: View = itemView.findViewById<View>(R.id.card_layout)
    private val avatar: IMAvatarItemView = itemView.findViewById<IMAvatarItemView>(R.id.avatar)
    /**
     * Captured from the inflated layout before setup can shrink the card, so the card can be
     * restored later.
     */
    private val cardWidth: Int = cardView.layoutParams.width
    private val cardHeight: Int = cardView.layoutParams.height

    override fun setup(entity: MessageEntity) {
        super.setup(entity)
        // Hard cast: throws if the entry is missing or of another type.
        val exclusiveGoodsList = entity.meta["CONTENT_DATA"] as MessageExclusiveGoodsList
        val list = exclusiveGoodsList.recommendGoodsList
        // Null and empty lists both collapse the card and skip the avatar and adapter setup.
        if (list.isNullOrEmpty()) {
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
            val senderAvatar = entity.message.senderAvatar
            // isSelf picks the loader: loadGuangAvatar with the holder's own senderAvatar
            // property, otherwise safeLoadDkfAvatar with the avatar carried by the message.
            if (isSelf) {
                avatar.loadGuangAvatar(this.senderAvatar)
            } else {
                avatar.safeLoadDkfAvatar(senderAvatar)
            }
            // The non-null assertion holds because a null list already returned above.
            gridView.adapter = ExclusiveCouponGridViewAdapter(gridView, exclusiveGoodsList.recommendGoodsList!!)
        }
    }

    /**
     * Only delegates, so time display follows the base holder's behaviour.
     */
    override fun showTime(isShow: Boolean) {
        super.showTime(isShow)
    }

    /**
     * Sizes its GridView from the list size at construction and inflates a new cell for every
     * position.
     */
    class ExclusiveCouponGridViewAdapter(val gridView: GridView, val list: List<ExclusiveCouponItem>) : BaseAdapter() {
        private var itemWidth = 0
        private var itemHeight = 0
        init {
            val context = gridView.context
            itemHeight = DensityUtils.dp2px(context, 84.0)
            itemWidth = DensityUtils.dp2px(context, 230.0)
            // count calls getCount, which reads list, and list is already set by the constructor.
            // A size of 0 matches neither branch and leaves the grid untouched, but setup never
            // builds an adapter for an empty list.
            when (count) {
                1 -> {
                    gridView.run {
                        horizontalSpacing = 0
                        verticalSpacing = 0
                        layoutParams.height = itemHeight
                        layoutParams.width = itemWidth
                    }
                }
                in 2..Integer.MAX_VALUE -> {
                    val space = DensityUtils.dp2px(context, 10.0)
                    gridView.run {
                        horizontalSpacing = space
                        verticalSpacing = space
                        layoutParams.height = itemHeight
                        layoutParams.width = itemWidth
                        layoutParams.height = this@ExclusiveCouponGridViewAdapter.count * (itemHeight) + (this@ExclusiveCouponGridViewAdapter.count - 1) * (space)
                    }
                }
            }
        }

        override fun getCount(): Int = list.size

        override fun getItem(position: Int): Any = list[position]

        /**
         * The position doubles as the item id.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * convertView is never reused: each call inflates a fresh cell and attaches a new
         * listener.
         */
        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val item = list[position]
            val inflater: LayoutInflater = parent?.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.zanim_item_exclusive_coupon_single, parent, false)
            val couponValue: TextView = view.findViewById(R.id.coupon_value)
            val couponValueHint: TextView = view.findViewById(R.id.coupon_value_hint)
            val couponValueUnit: TextView = view.findViewById(R.id.coupon_value_unit)
            val couponTitle: TextView = view.findViewById(R.id.coupon_title)
            val cardLayout: LinearLayout = view.findViewById(R.id.card_layout)

            // 设置卡卷数据
            couponValue.text = item.valueCopyWriting
            couponValueHint.text = item.thresholdCopyWriting
            couponValueUnit.text = item.unitCopyWriting
            couponTitle.text = item.title

            cardLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Taps do nothing when fromSideB() is true. Otherwise the click is tracked
                    // first, even when no URL follows.
                    if (!fromSideB()) {
                        v.context.imAnalysisTrackInternal("ZIM_COUPONLIST_C_CLICK")
                        // With a null or empty fetchUrl, only the tracking event happens.
                        if (!item.fetchUrl.isNullOrEmpty()) {
                            // The view intent is started only when checkActivityAvailable returns
                            // a non-null result for it.
                            v.context?.let { context ->
                                Intent(Intent.ACTION_VIEW, Uri.parse(item.fetchUrl)).checkActivityAvailable(context)?.also {
                                    context.startActivity(it)
                                }
                            }
                        }
                    }
                }
            })
            return view
        }

    }
}
