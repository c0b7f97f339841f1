/*
 * Adapts recommended goods to a GridView of square image tiles with a price strip beneath each,
 * and computes the tile size from the screen width at construction. init chooses one, two or three
 * columns by count, subtracts a fixed dp margin from the screen width and divides by the number of
 * columns. The result is both the tile side and the basis for the grid height. getView inflates a
 * new tile on every call and loads the cover with Glide, or a default drawable when the cover is
 * empty. Tapping the image logs a click and opens the goods detail. Every bind also logs an
 * exposure event carrying the item's analytics fields.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.analysisKdtIdPair
import com.youzan.mobile.zanim.analysisSourceTypePair
import com.youzan.mobile.zanim.analysisUserIdPair
import com.youzan.mobile.zanim.imAnalysisTrack
import com.youzan.mobile.zanim.ext.goGoodsDetail
import com.youzan.mobile.zanim.ext.then
import com.youzan.mobile.zanim.model.message.MessageRecommendGoods

import unnamed.DisplayUtil

/**
 *
 *@constructor param[gridView, list]
 *@see MessageRecommendGoods
 *
 *
 */
class GridViewAdapter(val gridView: GridView,
                      val list: List<MessageRecommendGoods>) : BaseAdapter() {

    //item size
    private var itemWidth = DisplayUtil.getScreenWidth(gridView.context)
    /**
     * Height applied to each price label; it stays 0 when the list is empty.
     */
    private var priceHeight: Int = 0

    init {
        // A single item spans the screen width less 48dp, and the grid is exactly one tile tall.
        if (count == 1) {
            itemWidth -= DisplayUtil.dp2px(gridView.context, 48.0)
            priceHeight = DisplayUtil.dp2px(gridView.context, 32.0)
            gridView.numColumns = 1
            gridView.horizontalSpacing = 0
            gridView.verticalSpacing = 0
            gridView.layoutParams.height = itemWidth
        } else if (count == 2) {
            val height: Int = DisplayUtil.dp2px(gridView.context, 11.0)
            itemWidth -= DisplayUtil.dp2px(gridView.context, 59.0)
            itemWidth /= 2
            priceHeight = DisplayUtil.dp2px(gridView.context, 32.0)
            gridView.numColumns = 2
            gridView.horizontalSpacing = height
            gridView.verticalSpacing = height
            // Two items always fit in a single row, so the grid height is one tile side.
            gridView.layoutParams.height = itemWidth
        } else if (count >= 3) {
            val height: Int = DisplayUtil.dp2px(gridView.context, 4.0)
            // For example, on a 1080px screen where dp2px multiplies by 3, 56dp is 168px, leaving
            // 912/3 = 304px tiles. Seven items give 3 rows, so the height is 3×304 + 2×12 = 936px.
            itemWidth -= DisplayUtil.dp2px(gridView.context, 56.0)
            itemWidth /= 3
            priceHeight = DisplayUtil.dp2px(gridView.context, 24.0)
            gridView.numColumns = 3
            gridView.horizontalSpacing = height
            gridView.verticalSpacing = height
            val rows: Int = if (count % 3 == 0)
                count / 3
            else
                count / 3 + 1
            gridView.layoutParams.height = itemWidth * rows + (rows - 1) * height
        }
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val recommendGood = list[position]
        val view: View = (parent?.context?.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout
                .zanim_item_recommend_goods, parent, false)
        val priceView: TextView = view.findViewById(R.id.goods_price)
        val imageView: ImageView = view.findViewById(R.id.goods_image)

        // Each tile reuses the sizes fixed in init, so all tiles match the grid height computed
        // there.
        priceView.layoutParams.height = priceHeight
        imageView.layoutParams.height = itemWidth
        imageView.layoutParams.width = itemWidth
        priceView.text = "￥" + recommendGood.desc
        if (!TextUtils.isEmpty(recommendGood.cover))
            // Glide decodes the cover at the tile size and center-crops it; a null or empty cover
            // falls back to the default avatar drawable.
            Glide.with(imageView).load(recommendGood.cover).override(itemWidth,
                    itemWidth).centerCrop().into(imageView)
        else
            Glide.with(imageView).load(R.drawable.zanim_avatar_default).into(imageView)
        imageView.setOnClickListener {
            imAnalysisTrack(gridView.context, Analysis.ZIM_GUESSYOULIKE_CLICK)
            gridView.context.goGoodsDetail(recommendGood.link)
        }

        // Any throwable while reading the algs entry yields null before then is applied; null
        // attachments become an empty string through orEmpty.
        val alg = recommendGood.attachments?.let {
            val algs = try {
                it["algs"].asString
            } catch (throwable: Throwable) {
                if (throwable.message?.isNotEmpty() == true) {
                    throwable.message
                }
                null
            }
            algs.then("")
        }.orEmpty()
        // Exposure is logged on every getView call, so rebinding the same position logs it again.
        val map = mapOf(analysisSourceTypePair,
                analysisKdtIdPair,
                analysisUserIdPair,
                "item_type" to "goods",
                "item_id" to recommendGood.itemId.orEmpty(),
                "recommend_name" to "\u731c\u4f60\u559c\u6b22",
                "banner_id" to "imFrame-rv-$($position)~$(00000000)",
                "alg" to alg)
        imAnalysisTrack(gridView.context, Analysis.ZIM_GUESSYOULIKE_EXPOSURE, map)
        return view
    }

}
