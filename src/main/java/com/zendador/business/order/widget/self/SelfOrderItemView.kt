/*
 * Fills one self-order row: buyer image and time, a footer of buyer text and tag images, a goods
 * list, the remark, a price and status line, and up to three operation tags. Every tap goes to the
 * single click callback as an integer code plus a payload. Tag images load on the IO dispatcher of
 * the caller's scope, then a posted pass on the main thread fits as many as the footer width
 * allows and ellipsizes the buyer text into the space left. tagsJob keeps the one running load, so
 * a later bindOrder or load cancels the earlier one. onClick, updateRemark and refreshStarred act
 * on the order stored by bindOrder.
 */
package com.zendador.business.order.widget.self

import android.content.Context
import android.graphics.Bitmap
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zendador.business.order.R
import com.zendador.business.order.data.BusinessOrder
import com.zendador.business.order.data.OrderOperation
import com.zendador.business.order.databinding.BoSelfOrderViewBinding
import com.zendador.business.order.widget.cps.CpsOrderItemView
import com.zendador.max.widget.utils.span.SpanUtils
import com.youzan.yzimg.YzImgView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.bumptech.glide.Glide
import unnamed.ProgressTextPaint
import unnamed.SpannedText
import unnamed.PriceUtils
import unnamed.dp
import unnamed.findActivity
import unnamed.getColor
import unnamed.getString
import unnamed.prefixedText

class SelfOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val inflater = LayoutInflater.from(context)

    /**
     * Used only to measure the footer text for ellipsizing; init sets its size to 13dp.
     */
    private val textPaint: TextPaint = ProgressTextPaint()
    private val normalTextColor: Int = getColor(R.color.common_text_color_2)
    private val highlightColor: Int = getColor(R.color.common_theme_color)
    /**
     * Each tag image is scaled to tagHeight and separated from the previous one by tagSpacing.
     */
    private val tagSpacing: Int = dp(4)
    private val tagHeight: Int = dp(14)

    private val binding: BoSelfOrderViewBinding

    /**
     * Null when no tag load has started or when bindOrder was given a null scope.
     */
    private var tagsJob: Job? = null
    var order: BusinessOrder? = null

    /**
     * Receives an event code and a payload whose type depends on the code.
     */
    var click: ((Int, Any?) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.bo_self_order_item_layout, this, true)
        binding = BoSelfOrderViewBinding.bind(view)
        binding.iconImage.setOnClickListener(this)
        // A tap anywhere on the row except the star icon is reported as code 10001 in onClick.
        view.setOnClickListener(this)
        textPaint.textSize = dp(13).toFloat()
    }

    fun bindOrder(order: BusinessOrder, listener: ((Int, Any?) -> Unit)?, scope: CoroutineScope?) {
        this.click = listener
        this.order = order

        binding.coverImage.loadResource(order.buyerImage)
        // Uses the buyer name, or the phone when the name is null or empty.
        val footerText = if (order.buyerName.isNullOrEmpty()) order.buyerPhone else order.buyerName
        binding.statusText.text = order.displayTime
        binding.iconImage.isSelected = order.isStarred

        val tagList = order.orderTags
        // With no tags, any pending image load is cancelled and the footer text is shown directly,
        // so a finishing load cannot overwrite this row.
        if (tagList.isNullOrEmpty()) {
            tagsJob?.cancel()
            binding.priceText.visibility = VISIBLE
            binding.priceText.text = footerText
            binding.footerLayout.visibility = GONE
        } else {
            binding.footerLayout.removeAllViews()
            binding.footerLayout.visibility = VISIBLE
            // With a null scope no load starts and the footer stays empty.
            loadOrderTags(binding.footerLayout.context, scope, tagList, footerText)
        }

        binding.actionLayout.removeAllViews()
        val items = order.items
        if (items != null) {
            items.forEachIndexed { index, entity ->
                val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // Only the last goods row has no 4dp bottom margin.
                if (index != items.size - 1) {
                    layoutParams.bottomMargin = dp(4)
                }

                val goodView = SelfOrderGoodsView(context, null)
                binding.actionLayout.addView(goodView, layoutParams)
                goodView.bindGoods(entity, listener)
            }
        }

        //备注
        if (order.selfOrderRemark.isNullOrEmpty()) {
            binding.subtitleText.visibility = GONE
        } else {
            binding.subtitleText.visibility = VISIBLE
            binding.subtitleText.text = getString(R.string.self_order_remark_format, order.selfOrderRemark)
        }

        //价格
        binding.amountText.text = buildPriceSpan(order)

        //tag
        binding.tagsLayout.removeAllViews()
        // Hidden first so a row bound earlier with more than three operations does not keep its
        // "more" view.
        binding.titleText.visibility = GONE

        val list : List<OrderOperation>? = order.operations
        if (list.isNullOrEmpty()) {
            binding.tagsLayout.visibility = GONE
        } else {
            binding.tagsLayout.visibility = VISIBLE
            val totalSize = list.size
            // At most three operations become tags; with 5 operations, indices 0 to 2 are shown
            // here and 3 to 4 go through onMoreClick.
            val sublist = if (totalSize > 3) list.subList(0, 3) else list
            sublist.forEach { operation ->
                //按文字长度选择布局
                val res = if ((operation.text ?: "").length > 4) R.layout.bo_tag_layout_long else R.layout.bo_tag_layout_short
                val tag = inflater.inflate(res, binding.tagsLayout, false) as TextView
                tag.text = operation.text
                // Style 1 and style 3 have their own background and color; any other value,
                // including null, gets the normal look.
                when(operation.style) {
                    1 -> {
                        tag.setBackgroundResource(R.drawable.bo_tag_selected_background)
                        tag.setTextColor(getColor(R.color.common_theme_color))
                    }
                    3 -> {
                        tag.setBackgroundResource(R.drawable.bo_tag_warning_background)
                        tag.setTextColor(getColor(R.color.common_text_color_11))
                    }
                    else -> {
                        tag.setBackgroundResource(R.drawable.bo_tag_normal_background)
                        tag.setTextColor(getColor(R.color.common_text_color_2))
                    }
                }
                tag.setOnClickListener { onOperationClick(operation, order, this, it) }
                binding.tagsLayout.addView(tag)
            }
            //更多
            if (totalSize > 3) {
                binding.titleText.visibility = VISIBLE
                binding.titleText.setOnClickListener { onMoreClick(list, totalSize, order, this, it) }
            } else {
                binding.titleText.visibility = GONE
            }

        }
    }

    private fun loadOrderTags(context: Context, scope: CoroutineScope?, tags: List<String>, text: String?) {
        // Cancels the earlier load so its result cannot lay out over the tags of a newer bind.
        tagsJob?.cancel()
        tagsJob = scope?.launch(Dispatchers.IO) {
            val list = ArrayList<Bitmap>()
            tags.forEach {
                try {
                    // get() blocks, which is why this runs on Dispatchers.IO; a tag that throws or
                    // yields null is left out, so the list can be shorter than tags.
                    val bitmap = Glide.with(context).asBitmap().load(it).submit().get()
                    if (bitmap != null) {
                        list.add(bitmap)
                    }
                } catch (e: Exception) {
                }
            }
            //加载完成
            withContext(Dispatchers.Main) { binding.contentLayout.post { postLayoutTags(this@SelfOrderItemView, list, context, text) } }
        }
    }

    /**
     * 更新备注
     */
    fun updateRemark() {
        //备注
        if (order?.selfOrderRemark.isNullOrEmpty()) {
            // Re-reads the remark of the stored order, with the same format that bindOrder uses.
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = getString(R.string.self_order_remark_format, order?.selfOrderRemark)
        }
    }

    /**
     * Joins the prefixed price prefix, a "." carrying a 6dp SpaceSpan, the formatted price, a "."
     * with an 8dp SpaceSpan and the status text in the theme color.
     */
    fun buildPriceSpan(order: BusinessOrder): SpannedText {
        return SpannedText().appendWithSpans(
            order.pricePrefix.prefixedText(R.string.price_unit),
            ForegroundColorSpan(normalTextColor),
            AbsoluteSizeSpan(dp(12))
        ).appendSpan(".", SpanUtils.SpaceSpan(dp(6)))
            .append(PriceUtils.formatPrice(order.price, dp(16), highlightColor, dp(11), highlightColor))
            .appendSpan(".", SpanUtils.SpaceSpan(dp(8)))
            .appendWithSpans(order.orderStatusDesc, ForegroundColorSpan(highlightColor), AbsoluteSizeSpan(dp(12)))
    }

    override fun onClick(view: View) {
        if (view == binding.iconImage) {
            val order = order ?: return
            // The payload pairs the order with the toggled value; the icon's selection is not
            // changed here, and refreshStarred reads it again from the order.
            click?.invoke(10002, order to !order.isStarred)
        } else {
            // The payload is null when the order or its extra is null.
            click?.invoke(10001, order?.extra?.targetKey)
        }
    }

    /**
     * The operation's own type is the event code, with the operation and order as payload.
     */
    fun onOperationClick(op: OrderOperation, order: BusinessOrder, selfOrderItemView: SelfOrderItemView, v: View) {
        //根据 operationType 区分 tag
        click?.invoke(op.operationType, op to order)
    }

    fun onMoreClick(list: List<OrderOperation>, totalSize: Int, order: BusinessOrder, selfOrderItemView: SelfOrderItemView, v: View) {
        // Sends the operations beyond the first three together with the "more" view; it is only
        // wired when totalSize exceeds 3, so subList(3, totalSize) holds at least one item.
        click?.invoke(10000, Triple(order, list.subList(3, totalSize), selfOrderItemView.binding.titleText))
    }

    fun refreshStarred() {
        // Treats a missing order as not starred.
        binding.iconImage.isSelected = order?.isStarred ?: false
    }

    companion object {
        private fun postLayoutTags(selfOrderItemView: SelfOrderItemView, list: ArrayList<Bitmap>, context: Context, text: String?) {
            // Posts once more onto contentLayout, so layoutTags runs after the post from
            // loadOrderTags.
            selfOrderItemView.binding.contentLayout.post { layoutTags(selfOrderItemView, list, context, text) }
        }

        private fun layoutTags(selfOrderItemView: SelfOrderItemView, list: ArrayList<Bitmap>, context: Context, text: String?) {
            //是否还存活
            val activity = selfOrderItemView.binding.contentLayout.context.findActivity() ?: return
            if (activity.isFinishing) return

            //计算哪些能放得下
            val totalWidth = selfOrderItemView.binding.contentLayout.measuredWidth
            var currentWidth = 0
            val showList = mutableListOf<CpsOrderItemView.TagImage>()
            for ((index, bitmap) in list.withIndex()) {
                // Bitmaps with zero height are skipped, which also keeps the division below from
                // dividing by zero.
                if (bitmap.height > 0) {
                    // Keeps the aspect ratio with integer division: a 60x20 bitmap with a 42px
                    // tagHeight becomes 60 * 42 / 20 = 126 px wide.
                    val imageWidth = bitmap.width * selfOrderItemView.tagHeight / bitmap.height
                    val width = imageWidth + if (showList.isNotEmpty()) selfOrderItemView.tagSpacing else 0
                    //判断最后一个是否放得下
                    if (currentWidth + width > totalWidth) break
                    showList.add(CpsOrderItemView.TagImage(bitmap, imageWidth, selfOrderItemView.tagHeight))
                    currentWidth += width
                }
            }

            //添加 tag
            selfOrderItemView.binding.footerLayout.removeAllViews()
            if (showList.size > 0) {
                showList.forEachIndexed { index, tagImage ->
                    val imageView = YzImgView(context, null)
                    val layoutParams = LinearLayout.LayoutParams(tagImage.width, tagImage.height)
                    if (index > 0) {
                        layoutParams.leftMargin = selfOrderItemView.tagSpacing
                    }
                    selfOrderItemView.binding.footerLayout.addView(imageView, layoutParams)
                    imageView.load(tagImage.bitmap)
                }
            }
            //能放多少文本
            val remainWidth = totalWidth - currentWidth - dp(8)
            // With no room left, the text is hidden and the footer loses its left margin.
            if (remainWidth < 0) {
                selfOrderItemView.binding.priceText.visibility = GONE
                selfOrderItemView.binding.footerLayout.layoutParams = (selfOrderItemView.binding.footerLayout.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.leftMargin = dp(0)
                }
            } else {
                selfOrderItemView.binding.priceText.visibility = VISIBLE
                selfOrderItemView.binding.footerLayout.layoutParams = (selfOrderItemView.binding.footerLayout.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.leftMargin = dp(8)
                }
                // Cuts the text at the end to fit remainWidth as measured with textPaint.
                val formatText = TextUtils.ellipsize(text ?: "", selfOrderItemView.textPaint, remainWidth.toFloat(), TextUtils.TruncateAt.END)
                selfOrderItemView.binding.priceText.text = formatText
            }
        }
    }
}
