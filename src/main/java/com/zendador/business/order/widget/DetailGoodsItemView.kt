/*
 * Renders one order goods row. bindGoods stores the goods in currentGoods and fills the image, a
 * spanned title, an optional row of service tag icons, price, sku, count and a flex row of
 * operation buttons. A tap on the row itself goes through onClick, which reads currentGoods, so
 * bindGoods must run before a row tap can navigate. Each operation button handles its own taps: it
 * tracks the tap, then navigates or shows a toast depending on the operation's type fields.
 * toJsonString turns the row's tracking params into a string that is passed along when the row
 * navigates.
 */
package com.zendador.business.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zendador.business.order.data.OrderGoods
import com.zendador.business.order.databinding.BoDetailGoodsItemViewBinding
import com.zendador.max.widget.utils.span.NetPic
import com.zendador.max.widget.utils.span.SpanUtils
import unnamed.ContextUtils
import unnamed.DensityUtils
import unnamed.DrawableIds
import unnamed.ImageLoader
import unnamed.LayoutIds
import unnamed.TrackingClient
import unnamed.Navigator2
import unnamed.PriceUtils
import unnamed.ResourceIds
import unnamed.RoundedBackgroundSpan
import unnamed.SpannedText
import unnamed.StringIds
import unnamed.ToastUtils
import unnamed.TrackNode

class DetailGoodsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TrackNode, View.OnClickListener {

    /**
     * Set by bindGoods and read by onClick for its targetKey, so a tap before any binding does
     * nothing.
     */
    var currentGoods: OrderGoods? = null

    private val priceMargin = DensityUtils.resInt(ResourceIds.color_FF333333)

    private val binding: BoDetailGoodsItemViewBinding
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
        val view = LayoutInflater.from(context).inflate(LayoutIds.goodsItemLayout, this, true)
        binding = BoDetailGoodsItemViewBinding.bind(view)
        // The inflated layout is attached to this view and becomes the whole-row tap target that
        // onClick handles.
        view.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    fun bindGoods(
        goods: OrderGoods, onOperationClick: ((Int, Any?) -> Unit)? = null
    ) {
        currentGoods = goods
        ImageLoader.loadResource(binding.imageView, goods.image)
        // Spans are appended in a fixed order: tag images first, then the type label, then the
        // name, and create() at the end applies them all to lineSpaceText.
        val builder = SpanUtils.with(binding.lineSpaceText)
        // Each tag image is 24 by 13 dp and is followed by a 4 dp gap; a null tag list adds
        // nothing.
        goods.goodsTags?.forEach {
            builder.appendImage(
                NetPic(
                    it, DensityUtils.dp(24), DensityUtils.dp(13)
                )
            ).setMarginEnd(DensityUtils.dp(4))
        }
        // The type label is added only when it is non-empty, and it is drawn with a rounded
        // background span.
        if (!goods.goodsTypeDesc.isNullOrEmpty()) {
            builder.append(goods.goodsTypeDesc ?: "").setSpans(
                RoundedBackgroundSpan(
                    DensityUtils.resInt(ResourceIds.color_FF53C219), DensityUtils.resInt(ResourceIds.color_FFFFFFFF), 0, DensityUtils.dp(9),
                    DensityUtils.resInt(ResourceIds.color_tag_stroke), DensityUtils.dpFloat(0.5f), DensityUtils.dp(2).toFloat(),
                    DensityUtils.dp(3).toFloat(), DensityUtils.dpFloat(1.5f), 0f, DensityUtils.dp(4).toFloat(), false, false
                )
            )
        }
        builder.append(goods.name ?: "").create()

        // The title's line count trades off against the service tag row: with no service tags the
        // row is hidden and the title gets 2 lines, otherwise the row is shown and the title is
        // cut to 1 line.
        if (goods.serviceTagList.isNullOrEmpty()) {
            binding.richTextView.visibility = View.GONE
            binding.lineSpaceText.maxLines = 2
        } else {
            val tag = SpannedText()
            goods.serviceTagList.forEachIndexed { index, serviceTag ->
                serviceTag.icon?.let {
                    tag.appendImage(
                        context, it, 0, DensityUtils.dp(57), DensityUtils.dp(14)
                    )
                    // A 4 dp spacer follows each icon whose index is not the last in the list, so
                    // three tags with icons give spacers after index 0 and index 1 only. A tag
                    // without an icon adds neither an icon nor a spacer.
                    if (goods.serviceTagList.size - 1 != index) {
                        tag.append("", SpanUtils.MarginSpan(DensityUtils.dp(4)))
                    }
                }
            }
            binding.richTextView.setSpanStringBuilder(tag)
            binding.richTextView.visibility = View.VISIBLE
            binding.lineSpaceText.maxLines = 1
        }


        // formatPrice receives two text sizes, 14 dp and 12 dp, and each size is paired with
        // priceMargin.
        binding.subtitleText.text = PriceUtils.formatPrice(
            goods.price,
            DensityUtils.dp(14),
            priceMargin,
            DensityUtils.dp(12),
            priceMargin
        )
        // The sku line is hidden when the sku is null or empty.
        if (goods.sku.isNullOrEmpty()) {
            binding.countText.visibility = View.GONE
        } else {
            binding.countText.visibility = View.VISIBLE
            binding.countText.text = goods.sku
        }

        goods.tariffDesc?.let {
            binding.extraText.visibility = View.VISIBLE
            binding.extraText.text = it
        }
        // The count is shown with an x prefix, so a count of 3 displays as x3.
        binding.titleText.text = "x${goods.count}"
        goods.operations.let {
            if (it.isNullOrEmpty()) {
                binding.flexboxLayout.visibility = View.GONE
            } else {
                binding.flexboxLayout.visibility = View.VISIBLE
                // The old buttons are removed first, because this view can be bound again with
                // different goods and new buttons would otherwise be added after the old ones.
                binding.flexboxLayout.removeAllViews()
                // Text longer than 4 characters picks the long tag layout. For example, a
                // 5-character label uses tagLong, while a 4-character label or null text uses
                // tagShort.
                it.forEach { operation ->
                    val layoutId = if (operation.text?.length ?: 0 > 4) {
                        LayoutIds.tagLong
                    } else {
                        LayoutIds.tagShort
                    }
                    val tagView = inflater.inflate(layoutId, binding.flexboxLayout, false) as TextView
                    tagView.text = operation.text
                    tagView.setBackgroundResource(DrawableIds.tagNormal)
                    tagView.setTextColor(DensityUtils.resInt(ResourceIds.color_FF111111))
                    // A tap is ignored when no activity can be resolved from the context;
                    // otherwise the tap is tracked before its action runs.
                    tagView.setOnClickListener { view ->
                        val activity = ContextUtils.getActivity(context)

                        if (activity != null){
                            TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "to_refund", "OrderPage", null, null, null, null, 60, null)
                            // Only operationType 1010 checks actionType. Every other type
                            // navigates to targetKey, with a null key turned into an empty string.
                            if (operation.operationType == 1010){
                                when(operation.actionType){
                                    // 目标地址为空时提示文案
                                    0 ->{
                                        val targetKey = operation.targetKey

                                        if (!targetKey.isNullOrEmpty()){
                                            Navigator2.navigate(activity, targetKey)
                                        }else {
                                            ToastUtils.showRes(StringIds.emptyTargetTip)
                                        }
                                    }
                                    // 直接弹出toast
                                    1 ->{
                                        ToastUtils.show(operation.toast)
                                    }
                                    else ->{
                                        // Any other actionType navigates without the empty-key
                                        // check that actionType 0 makes.
                                        Navigator2.navigate(activity, operation.targetKey?:"")
                                    }
                                }
                            }else {
                                Navigator2.navigate(activity, operation.targetKey?:"")
                            }
                        }

                    }
                    binding.flexboxLayout.addView(tagView)
                }

            }
        }
    }

    /**
     * Returns an empty string for a null or empty map, and also when Gson throws, so the bundle
     * value is always a non-null string.
     */
    fun toJsonString(map: Map<String, Any?>?): String {
        if (map.isNullOrEmpty()) return ""
        return try {
            Gson().toJson(map) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun onClick(v: View) {
        val targetKey = currentGoods?.targetKey
        if (!targetKey.isNullOrEmpty()) {
            // The track params come from returnTrackParams on the tapped view and are serialized
            // into the throughTrackParams extra.
            val params = bundleOf("throughTrackParams" to toJsonString(returnTrackParams(v)?.params))
            Navigator2.navigate(v.context, targetKey, params)
        }
    }
}
