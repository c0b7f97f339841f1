/*
 * Renders one order goods row. It shows the image, a title built from tag images, an optional type
 * label with a rounded background and the name, an optional strip of service-tag icons, the SKU,
 * the count and a set of operation buttons. bindGoods must run first, because it stores the goods
 * that onClick reads. A tap on the row navigates to the goods' targetKey and passes the tracking
 * params as JSON. A tap on an operation button goes through handleOperationClick, which chooses
 * between a toast and navigation from operationType and actionType.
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
import com.zendador.business.order.data.OrderOperation
import com.zendador.business.order.databinding.BoDetailPcaGoodsItemViewBinding
import com.zendador.max.widget.utils.span.NetPic
import com.zendador.max.widget.utils.span.SpanUtils
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.Navigator2
import unnamed.ResourceIds
import unnamed.SpannedText
import unnamed.StringIds
import unnamed.RoundedBackgroundSpan
import unnamed.ToastUtils
import unnamed.TrackNode
import unnamed.dp
import unnamed.dpFloat
import unnamed.getActivity
import unnamed.getColor

class PcaDetailGoodsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, TrackNode {

    /**
     * Set by bindGoods and read by onClick. While it is null, a row tap is only tracked and
     * nothing else happens.
     */
    private var currentGoods: OrderGoods? = null

    /**
     * Reused on every bind to inflate the operation buttons into flexboxLayout.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    private val binding: BoDetailPcaGoodsItemViewBinding

    init {
        // With attachToRoot true, inflate returns this view itself, so the click listener below
        // covers the whole row.
        val rootView =
            LayoutInflater.from(context).inflate(LayoutIds.pcaGoodsLayout, this, true)
        binding = BoDetailPcaGoodsItemViewBinding.bind(rootView)
        rootView.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    fun bindGoods(goods: OrderGoods, nb: ((Int, Any?) -> Unit)? = null) {
        currentGoods = goods
        binding.imageView.loadResource(goods.image)
        // The title is appended in a fixed order: each goods tag as a 24x13 dp image followed by 4
        // dp of space, then the type label, then the name. For example, two tags, desc "A" and
        // name "B" give image, space, image, space, label "A", then "B".
        val builder = SpanUtils.with(binding.lineSpaceText).apply {
            goods.goodsTags?.forEach { tag ->
                val pic = NetPic(
                    tag,
                    24.dp(),
                    13.dp()
                )
                appendImage(pic).appendSpace(4.dp())
            }
            // The label is only added when goodsTypeDesc is non-empty, so the ?: "" fallback never
            // takes effect here.
            if (goods.goodsTypeDesc.isNullOrEmpty().not()) {
                append(goods.goodsTypeDesc ?: "").setSpans(
                    RoundedBackgroundSpan(
                        ResourceIds.second10Color.getColor(), ResourceIds.first1Color.getColor(), 0, 9.dp(),
                        ResourceIds.stroke2Color.getColor(), 0.5f.dpFloat(), 2.dp().toFloat(),
                        4.dp().toFloat(), 0f, 0f, 3.dp().toFloat(), false, false
                    )
                )
            }
            append(goods.name ?: "")
        }
        builder.create()
        // The title's line limit depends on the service row: 1 line when the icon row is shown, 2
        // lines when it is hidden.
        if (goods.serviceTagList.isNullOrEmpty().not()) {
            val spanStringBuilder = SpannedText()
            // A tag with a null icon adds nothing. A 4 dp spacer follows each icon whose index is
            // not the last in the list. For example, with 3 tags that all have icons, the result
            // is icon, spacer, icon, spacer, icon.
            goods.serviceTagList?.forEachIndexed { index, tag ->
                tag.icon?.let {
                    spanStringBuilder.addImage(
                        context, it, 0, 57.dp(), 14.dp()
                    )
                    // The check compares against the size of the whole tag list, not the number of
                    // icons added.
                    if (goods.serviceTagList!!.size - 1 != index) {
                        spanStringBuilder.append("", SpanUtils.Spacing(4.dp()))
                    }
                }
            }
            binding.richTextView.setSpanStringBuilder(spanStringBuilder)
            binding.richTextView.visibility = View.VISIBLE
            binding.lineSpaceText.maxLines = 1
        } else {
            binding.richTextView.visibility = View.GONE
            binding.lineSpaceText.maxLines = 2
        }
        if (goods.sku.isNullOrEmpty()) {
            binding.plainText.visibility = View.GONE
        } else {
            binding.plainText.visibility = View.VISIBLE
            binding.plainText.text = goods.sku
        }
        // The count is shown with an "x" prefix, so a count of 3 renders as "x3".
        binding.titleText.text = "x${goods.count}"
        if (goods.operations.isNullOrEmpty()) {
            binding.flexboxLayout.visibility = View.GONE
        } else {
            binding.flexboxLayout.visibility = View.VISIBLE
            // Buttons from a previous bind are cleared first, so rebinding the same view does not
            // stack duplicates.
            binding.flexboxLayout.removeAllViews()
            goods.operations?.forEach { operation ->
                val item = if ((operation.text ?: "").length > 4) {
                    layoutInflater.inflate(
                        LayoutIds.longOperationLayout, binding.flexboxLayout, false
                    ) as TextView
                } else {
                    layoutInflater.inflate(
                        LayoutIds.operationLayout, binding.flexboxLayout, false
                    ) as TextView
                }
                item.text = operation.text
                // Every button here gets the same background and text colour, whatever its
                // operation's style is.
                item.setBackgroundResource(DrawableIds.defaultBackground)
                item.setTextColor(ResourceIds.second1Color.getColor())
                item.setOnClickListener { view ->
                    handleOperationClick(
                        this, operation, view
                    )
                }
                binding.flexboxLayout.addView(item)
            }
        }
    }

    /**
     * Returns an empty string for a null or empty map, or when Gson throws. Otherwise it returns
     * the map serialized by Gson.
     */
    fun toJsonString(map: Map<String, Any>?): String {
        if (map.isNullOrEmpty()) {
            return ""
        }
        return try {
            Gson().toJson(map) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 点击事件处理逻辑，包含页面跳转逻辑
     */
    @AutoTrackInstrumented
    override fun onClick(view: View) {
        // Tracking runs on every tap, before the target check.
        AutoTrackHelper.trackViewOnClick(view)
        // Navigation happens only when goods are bound and their targetKey is non-empty.
        currentGoods?.targetKey?.takeIf { it.isNotEmpty() }?.let { target ->
            val trackParams = (this as TrackNode).returnTrackParams(view)
            // The tracking params map is passed to the target under the key "throughTrackParams".
            val paramsJson = toJsonString(trackParams?.params)
            Navigator2.navigate(
                view.context,
                target,
                bundleOf("throughTrackParams" to paramsJson)
            )
        }
    }

    companion object {
        /**
         * Returns without doing anything when the context has no activity. For operationType 1010,
         * actionType 1 shows the operation's toast. actionType 0 navigates to targetKey, or shows
         * the empty-target toast when targetKey is null or empty. Any other actionType, and any
         * other operationType, navigates to targetKey, using "" when it is null.
         */
        private fun handleOperationClick(
            parent: PcaDetailGoodsItemView, operation: OrderOperation, view: View
        ) {
            val activity = parent.context.getActivity() ?: return
            when (operation.operationType) {
                1010 -> {
                    when (operation.actionType) {
                        1 -> ToastUtils.show(operation.toast)
                        0 -> {
                            val target = operation.targetKey
                            if (!target.isNullOrEmpty()) {
                                Navigator2.navigate(activity, target)
                            } else {
                                ToastUtils.showRes(StringIds.emptyTargetToast)
                            }
                        }

                        else -> Navigator2.navigate(activity, operation.targetKey ?: "")
                    }
                }

                else -> Navigator2.navigate(activity, operation.targetKey ?: "")
            }
        }
    }
}
