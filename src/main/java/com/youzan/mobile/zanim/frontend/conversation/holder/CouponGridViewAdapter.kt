/*
 * Adapts a list of coupons to a GridView and sizes the grid itself at construction, so its height
 * fits every row without scrolling. init picks one column for a single coupon and two columns
 * otherwise, then sets the GridView height from the fixed 80dp item height, the row count and the
 * spacing. getView inflates a fresh row on every call and ignores convertView. When there is only
 * one coupon it uses a larger single-coupon layout with a title and a validity range. Tapping
 * either the row or its button pushes the same conversation event carrying that coupon.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.GridView
import android.widget.TextView

import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.remote.response.CouponItem
import com.youzan.mobile.zanim.frontend.newconversation.ConversationEvent
import com.youzan.mobile.zanim.frontend.newconversation.ConversationEventManager
import com.youzan.mobile.zanim.util.DateUtil

import unnamed.DisplayUtil

/**
 *
 *@constructor param[gridView, list]
 *@see CouponItem
 *
 *
 */
class CouponGridViewAdapter(val gridView: GridView,
                            val list: List<CouponItem>) : BaseAdapter() {

    //item height
    private var itemHeight: Int = DisplayUtil.dp2px(gridView.context, 80.0)

    /**
     * Runs after list is assigned, so count already reflects the coupons; an empty list leaves the
     * grid settings untouched.
     */
    init {
        if (count == 1) {
            gridView.numColumns = 1
            gridView.horizontalSpacing = 0
            gridView.verticalSpacing = 0
            gridView.layoutParams.height = itemHeight
        } else if (count >= 2) {
            val height: Int = DisplayUtil.dp2px(gridView.context, 9.0)
            gridView.numColumns = 2
            gridView.horizontalSpacing = height
            gridView.verticalSpacing = height
            // Rows is count divided by two, rounded up. For example, 5 coupons give 3 rows, so the
            // height is 3 item heights plus 2 gaps of 9dp.
            var rows: Int = if (count % 2 == 0)
                count / 2
            else
                count / 2 + 1
            gridView.layoutParams.height = itemHeight * rows + (rows - 1) * height
        }
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Must agree with the column choice made in init: a lone coupon gets the single layout,
        // which also has title and time views.
        val singleCoupon = count < 2
        val recommendCoupon = list[position]
        // Requires a non-null parent, because both this cast and the later parent!! depend on it.
        val inflater = parent?.context?.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layoutId = if (singleCoupon)
            R.layout.zanim_item_recommend_coupon_single
        else
            R.layout.zanim_item_recommend_coupon
        val view: View = inflater.inflate(layoutId, parent, false)
        val couponValueView: TextView = view.findViewById(R.id.coupon_value)
        val couponConditionView: TextView = view.findViewById(R.id.coupon_condition)
        val couponReceiverView: Button = view.findViewById(R.id.receive_coupon)

        var value = ""
        val unit: String
        // For type 1 the value is denominations divided by 100, so 1050 shows as 10.5 and 1000
        // shows as 10 once the trailing .0 is dropped. For type 2 it is discount divided by 10, so
        // 85 shows as 8.5. Any other type shows only its unit text with an empty value.
        when (recommendCoupon.preferentialType) {
            1 -> {
                value = (recommendCoupon.denominations.toDouble() / 100).toString()
                if (value.endsWith(".0")) {
                    value = value.replace(".0", "")
                }
                unit = "\u5143"
            }
            2 -> {
                value = (recommendCoupon.discount.toDouble() / 10).toString()
                if (value.endsWith(".0")) {
                    value = value.replace(".0", "")
                }
                unit = "\u6298"
            }
            else -> {
                unit = "\u5151\u6362\u6307\u5b9a\u5546\u54c1"
            }
        }
        // When the value is empty, indexOf(unit) is 0 and the smaller-font span covers the whole
        // text.
        val valueString = SpannableString(value + unit)

        // The unit part is drawn at 12sp, converted to pixels for this context.
        val valueFontSize = DisplayUtil.sp2px(parent!!.context, 12f)

        // the unit part is drawn in a smaller font
        valueString.setSpan(
                AbsoluteSizeSpan(valueFontSize),
                valueString.indexOf(unit),
                valueString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        couponValueView.text = valueString
        // A null condition text is shown as empty.
        couponConditionView.text = recommendCoupon.formativeContext ?: ""
        if (singleCoupon) {
            val couponTitleView: TextView = view.findViewById(R.id.coupon_title)
            val couponTimeView: TextView = view.findViewById(R.id.coupon_time)

            couponTitleView.text = recommendCoupon.title
            // The validity range is shown as start date, a dash, then end date.
            couponTimeView.text = DateUtil.getTimeYMD(recommendCoupon.validStartTime) + "-" + DateUtil
                    .getTimeYMD(recommendCoupon.validEndTime)
        }
        couponReceiverView.setOnClickListener {
            receiverCoupon(recommendCoupon)
        }
        view.setOnClickListener {
            receiverCoupon(recommendCoupon)
        }
        return view
    }

    private fun receiverCoupon(coupon: CouponItem) {
        // Both click paths end here, so the row and its button emit the same event with code 3 and
        // the coupon.
        ConversationEventManager.pushConversationEvent(ConversationEvent(3, coupon))
    }
}
