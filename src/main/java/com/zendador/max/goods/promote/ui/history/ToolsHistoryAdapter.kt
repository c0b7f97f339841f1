/*
 * Feeds a load-more RecyclerView of history entries through three item providers, and the
 * adapter's constructor viewType, not the data, picks one layout for every row: 0 gives the
 * single-goods row, 1 the multi-goods row, 2 to 5 the alias-strip row, and any other value the
 * single row. The single and multi rows bind a PromoteHistoryObj. They style the action button and
 * status label by its status, show up to two info lines, and install a row click that navigates to
 * targetKey in the status 1 branch. The grass row binds a GrassInfoList and builds a horizontal
 * strip of at most five square images sized from the screen width. Clicks reach the shared
 * clickListener as an integer code plus the bound object, and items of an unexpected type return
 * before any view is touched.
 */
package com.zendador.max.goods.promote.ui.history

import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.goods.databinding.GoodsItemGrassHistoryMultiBinding
import com.zendador.max.goods.databinding.GoodsItemPromoteHistoryMultiBinding
import com.zendador.max.goods.databinding.GoodsItemPromoteHistorySingleBinding
import com.zendador.max.goods.grass.data.GoodsAlias
import com.zendador.max.goods.grass.data.GrassInfoList
import com.zendador.max.goods.promote.data.Good
import com.zendador.max.goods.promote.data.PromoteHistoryObj
import com.zendador.max.widget.utils.span.SpanUtils
import com.youzan.yzimg.YzImgView
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.AppResourceIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import unnamed.ColorRes3
import unnamed.DensityUtils
import unnamed.DividerDrawables
import unnamed.Navigator2
import unnamed.ScreenMetrics
import unnamed.SpannedText
import unnamed.ViewIds
import unnamed.ViewIds5

/**
 * 传播提报历史适配器
 */
class ToolsHistoryAdapter(
    val clickListener: ((Int, Any?) -> Unit)?,
    val viewType: Int
) : BaseProviderMultiAdapter<Any>(), LoadMoreModule {

    companion object {}

    /**
     * getItemType only returns 1, 2 or 3, which are the itemViewType values of these three
     * providers.
     */
    init {
        addItemProvider(SingleHolder())
        addItemProvider(MultiHolder())
        addItemProvider(GrassHolder())
    }

    /**
     * Data and position are ignored, so every row of one adapter uses the same provider; for
     * example, viewType 4 maps to 3 (GrassHolder), and viewType 7 falls back to 1 (SingleHolder).
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        return when (viewType) {
            0->{
                1
            }
            1->{
                2
            }
            2,3,4,5->{
                3
            }
            else->{
                1
            }
        }
    }

    /**
     * Binds a PromoteHistoryObj as one goods card, using the first goods entry for its image and
     * title.
     */
    inner class SingleHolder : BaseItemProvider<Any>() {

        override val layoutId: Int
            get() = ViewIds.promoteHistorySingleLayout

        override val itemViewType: Int
            get() = 1

        /**
         * A non-PromoteHistoryObj item returns at the cast, which leaves the recycled views
         * exactly as the previous binding left them.
         */
        override fun convert(holder: BaseViewHolder, item: Any) {
            val binding = GoodsItemPromoteHistorySingleBinding.bind(holder.itemView)
            val obj = item as? PromoteHistoryObj ?: return

            // When goods is null or empty, the image and title are not touched and keep the values
            // from an earlier binding.
            val goods = obj.goods?.firstOrNull()
            if (goods != null) {
                binding.iconImage.loadResource(goods.goodsImg)
                // The haitao icon goes in first with a 4dp start margin and the title follows it,
                // and a null title is appended as an empty string.
                with(SpanUtils.with(binding.goodsTitleText)) {
                    if (obj.isHaitao) {
                        appendImage(DividerDrawables.haitaoIcon).setMarginStart(DensityUtils.dp(4))
                    }
                    append(goods.goodsTitle.orEmpty())
                }.create()
            }
            // Status 0 means waiting, with a yellow button and secondary-coloured status text.
            // Status 2 means failed, and status 1 means success, which hides the status text and
            // makes the whole row open the target link.
            when (obj.status) {
                0 -> {
                    binding.titleText.isEnabled = true
                    binding.titleText.text = DensityUtils.getString(AppResourceIds.waitingButtonText)
                    binding.titleText.setBackgroundResource(DividerDrawables.background_corner_yellow_30dp)
                    binding.titleText.setTextColor(DensityUtils.getColor(ColorRes3.colorTextHighlight))
                    binding.statusText.text = DensityUtils.getString(AppResourceIds.waitingStatusText)
                    binding.statusText.setTextColor(DensityUtils.getColor(ColorRes3.colorTextSecondary))
                    binding.statusText.visibility = View.VISIBLE
                    // A waiting item clears the row click so a recycled success row cannot open a
                    // link. The failed branch clears it as well. A status other than 0, 1 or 2
                    // leaves every view in its earlier state.
                    binding.root.setOnClickListener(null)
                }

                2 -> {
                    binding.titleText.isEnabled = true
                    binding.titleText.text = DensityUtils.getString(AppResourceIds.failedButtonText)
                    binding.titleText.setBackgroundResource(DividerDrawables.background_stroke_green_30dp)
                    binding.titleText.setTextColor(DensityUtils.getColor(ColorRes3.colorTextNormal))
                    binding.statusText.text = DensityUtils.getString(AppResourceIds.failedStatusText)
                    binding.statusText.setTextColor(DensityUtils.getColor(ColorRes3.colorTextNormal))
                    binding.root.setOnClickListener(null)
                    binding.statusText.visibility = View.VISIBLE
                }

                // This is the only branch that installs a row click. It passes this provider so
                // that openTargetLink can read the provider's context.
                1 -> {
                    binding.titleText.isEnabled = true
                    binding.titleText.text = DensityUtils.getString(AppResourceIds.successButtonText)
                    binding.titleText.setBackgroundResource(DividerDrawables.background_stroke_green_30dp)
                    binding.titleText.setTextColor(DensityUtils.getColor(ColorRes3.colorTextNormal))
                    binding.statusText.visibility = View.GONE
                    binding.root.setOnClickListener { v ->
                        openTargetLink(this, obj, v)
                    }
                }
            }

            // 构建文本说明
            val infoList = obj.infoList
            // The info lines are bound for every status, after the status branch has styled the
            // button.
            bindInfoList(infoList, binding)

            // 按钮点击回调
            binding.titleText.setOnClickListener { v ->
                onPromoteClick(this@ToolsHistoryAdapter, obj, v)
            }

        }

        /**
         * Zero lines hide both texts and both dividers. One line goes into detailText with no
         * header divider and a 0dp start margin. Two lines put the first in descText and the
         * second in detailText, show the header divider and use a 5dp margin. A list longer than
         * two matches no branch and leaves all four views unchanged.
         */
        fun bindInfoList(infoList: List<String>?, binding: GoodsItemPromoteHistorySingleBinding) {
            when {
                infoList.isNullOrEmpty() -> {
                    binding.descText.visibility = View.GONE
                    binding.detailText.visibility = View.GONE
                    binding.headerDivider.visibility = View.GONE
                    binding.footerDivider.visibility = View.GONE
                }

                infoList.size == 1 -> {
                    binding.descText.visibility = View.VISIBLE
                    binding.detailText.visibility = View.VISIBLE
                    binding.footerDivider.visibility = View.VISIBLE
                    binding.descText.text = ""
                    binding.detailText.text = infoList[0]
                    binding.headerDivider.visibility = View.GONE

                    // The margin is written into the view's existing layout params object in
                    // place.
                    var params = binding.detailText.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = DensityUtils.dp(0)
                }

                infoList.size == 2 -> {
                    binding.descText.visibility = View.VISIBLE
                    binding.detailText.visibility = View.VISIBLE
                    binding.footerDivider.visibility = View.VISIBLE
                    binding.descText.text = infoList[0]
                    binding.detailText.text = infoList[1]
                    binding.headerDivider.visibility = View.VISIBLE

                    var params = binding.detailText.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = DensityUtils.dp(5)
                }
            }
        }

        /**
         * 点击按钮，以类型 0 回调
         */
        private fun onPromoteClick(adapter: ToolsHistoryAdapter, obj: PromoteHistoryObj, v: View?) {
            adapter.clickListener?.invoke(0, obj)
        }

        /**
         * 打开目标链接
         */
        private fun openTargetLink(adapter: SingleHolder, obj: PromoteHistoryObj, v: View?) {
            // Navigation happens only when the provider's context and the object's targetKey are
            // both non-null.
            adapter.context?.let { ctx ->
                obj.targetKey?.let { target -> Navigator2.navigate(ctx, target) }
            }
        }
    }

    /**
     * Binds a PromoteHistoryObj carrying several goods, shown as a horizontal image strip under
     * the status area.
     */
    inner class MultiHolder : BaseItemProvider<Any>() {

        override val layoutId: Int
            get() = ViewIds.promoteHistoryMultiLayout

        override val itemViewType: Int
            get() = 2

        override fun convert(holder: BaseViewHolder, item: Any) {
            val binding = GoodsItemPromoteHistoryMultiBinding.bind(holder.itemView)
            val obj = item as? PromoteHistoryObj ?: return

            // The count label only appears above four goods: 5 goods shows the format filled with
            // "5", while 4 goods hides it. Null goods counts as 0.
            val goodsSize = obj.goods?.size ?: 0
            if (goodsSize > 4) {
                binding.timeText.visibility = View.VISIBLE
                binding.timeText.text =
                    DensityUtils.getFormattedString(AppResourceIds.goodsCountFormat, obj.goods?.size?.toString())
            } else {
                binding.timeText.visibility = View.GONE
            }

            // 链接说明
            binding.descText.text = obj.urlNote

            // 布局参数
            val listParams = binding.historyList.layoutParams as ConstraintLayout.LayoutParams
            val titleParams = binding.titleText.layoutParams as ConstraintLayout.LayoutParams

            // The status scheme is the same as on the single row, with priceText as the status
            // label. Each branch also sets the list's top margin: 12dp when waiting or failed, and
            // when successful 12dp without info lines or 34dp with them.
            when (obj.status) {
                0 -> {
                    binding.titleText.text = DensityUtils.getString(AppResourceIds.waitingButtonText)
                    binding.titleText.isEnabled = true
                    binding.titleText.setBackgroundResource(DividerDrawables.background_corner_yellow_30dp)
                    binding.titleText.setTextColor(DensityUtils.getColor(ColorRes3.colorTextHighlight))
                    binding.priceText.text = DensityUtils.getString(AppResourceIds.waitingMultiStatusText)
                    binding.priceText.setTextColor(DensityUtils.getColor(ColorRes3.colorTextSecondary))
                    binding.root.setOnClickListener(null)
                    binding.priceText.visibility = View.VISIBLE
                    listParams.topMargin = DensityUtils.dp(12)
                    titleParams.topMargin = DensityUtils.dp(74)
                }

                2 -> {
                    binding.titleText.isEnabled = true
                    binding.titleText.text = DensityUtils.getString(AppResourceIds.failedButtonText)
                    binding.titleText.setBackgroundResource(DividerDrawables.background_stroke_green_30dp)
                    binding.titleText.setTextColor(DensityUtils.getColor(ColorRes3.colorTextNormal))
                    binding.priceText.text = DensityUtils.getString(AppResourceIds.failedStatusText)
                    binding.priceText.setTextColor(DensityUtils.getColor(ColorRes3.colorTextNormal))
                    binding.root.setOnClickListener(null)
                    binding.priceText.visibility = View.VISIBLE
                    listParams.topMargin = DensityUtils.dp(12)

                }

                1 -> {
                    binding.titleText.isEnabled = true
                    binding.titleText.text = DensityUtils.getString(AppResourceIds.successButtonText)
                    binding.titleText.setBackgroundResource(DividerDrawables.background_stroke_green_30dp)
                    binding.titleText.setTextColor(DensityUtils.getColor(ColorRes3.colorTextNormal))
                    binding.priceText.visibility = View.GONE
                    listParams.topMargin = if (obj.infoList.isNullOrEmpty()) DensityUtils.dp(12) else DensityUtils.dp(34)
                    titleParams.topMargin = DensityUtils.dp(74)
                    binding.root.setOnClickListener { v ->
                        openTargetLink(this, obj, v)
                    }
                }
            }

            // 构建文本说明
            val infoList = obj.infoList
            // Info lines are bound for every status, after the margins have been chosen.
            bindInfoList(infoList, binding)

            // This runs after the status branch, so it decides the title's final top margin.
            // Waiting with 3 goods gives 74dp, success with 3 goods gives 34dp, and any status
            // with 4 or more goods gives 74dp. Null goods becomes -1, which takes the count <= 3
            // path and yields 34dp.
            val count = obj.goods?.size ?: -1
            titleParams.topMargin = if (count <= 3) {
                if (obj.status == 0 && count > 2) {
                    DensityUtils.dp(74)
                } else {
                    DensityUtils.dp(34)
                }
            } else DensityUtils.dp(74)
            // Setting the params again makes the list apply the top margin changed above.
            binding.historyList.setLayoutParams(listParams)

            // 按钮点击回调
            binding.titleText.setOnClickListener { v ->
                onPromoteClick(this@ToolsHistoryAdapter, obj, v)
            }

            // 列表
            val listAdapter : BaseQuickAdapter<Good, BaseViewHolder> = object : BaseQuickAdapter<Good, BaseViewHolder>(ViewIds.goodsItemLayout, obj.goods?.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: Good) {
                    holder.getView<YzImgView>(ViewIds5.imageView).loadResource(item.goodsImg)
                }
            }
            // The layout manager and adapter are replaced on each bind, so a recycled row shows
            // this item's goods and not the previous item's.
            binding.historyList.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            binding.historyList.setAdapter(listAdapter)
            listAdapter.notifyDataSetChanged()

            
        }

        /**
         * Follows the same zero, one and two line rules as the single row's bindInfoList, with
         * nameText taking the place of descText.
         */
        fun bindInfoList(infoList: List<String>?, binding: GoodsItemPromoteHistoryMultiBinding) {
            when {
                infoList.isNullOrEmpty() -> {
                    binding.nameText.visibility = View.GONE
                    binding.detailText.visibility = View.GONE
                    binding.headerDivider.visibility = View.GONE
                    binding.footerDivider.visibility = View.GONE
                }

                infoList.size == 1 -> {
                    binding.nameText.visibility = View.VISIBLE
                    binding.detailText.visibility = View.VISIBLE
                    binding.footerDivider.visibility = View.VISIBLE
                    binding.nameText.text = ""
                    binding.detailText.text = infoList[0]
                    binding.headerDivider.visibility = View.GONE

                    var params = binding.detailText.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = DensityUtils.dp(0)
                }

                infoList.size == 2 -> {
                    binding.nameText.visibility = View.VISIBLE
                    binding.detailText.visibility = View.VISIBLE
                    binding.footerDivider.visibility = View.VISIBLE
                    binding.nameText.text = infoList[0]
                    binding.detailText.text = infoList[1]
                    binding.headerDivider.visibility = View.VISIBLE

                    var params = binding.detailText.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = DensityUtils.dp(5)
                }
            }
        }

        /**
         * 点击按钮，以类型 0 回调
         */
        private fun onPromoteClick(adapter: ToolsHistoryAdapter, obj: PromoteHistoryObj, v: View?) {
            adapter.clickListener?.invoke(0, obj)
        }

        /**
         * 打开目标链接
         */
        private fun openTargetLink(adapter: MultiHolder, obj: PromoteHistoryObj, v: View?) {
            // This variant reads the context without a null check and navigates whenever targetKey
            // is non-null.
            val ctx = adapter.context
            obj.targetKey?.let { target -> Navigator2.navigate(ctx, target) }
        }

    }

    /**
     * Binds a GrassInfoList for adapter viewTypes 2 to 5, with a title, action texts and a strip
     * of alias images.
     */
    inner class GrassHolder : BaseItemProvider<Any>() {

        override val layoutId: Int
            get() = ViewIds.grassHistoryLayout

        override val itemViewType: Int
            get() = 3

        /**
         * One decoration instance belongs to the provider and is shared by every row it binds: 4dp
         * horizontal spacing, with 2dp vertical and edge spacing.
         */
        private val decoration = AGDecoration.DecorationBuilder()
            .setHorizontalSpacing(DensityUtils.dp(4))
            .setVerticalSpacing(DensityUtils.dp(2))
            .setEdgeSpacing(DensityUtils.dp(2)).build()

        override fun convert(holder: BaseViewHolder, item: Any) {
            val binding = GoodsItemGrassHistoryMultiBinding.bind(holder.itemView)
            val obj = item as? GrassInfoList ?: return

            binding.descriptionText.text = obj.listName

            // Only viewType 2 shows countText, and 3 and 5 hide it. ViewType 4 matches no branch,
            // so dateText and countText keep whatever an earlier binding set.
            when (this@ToolsHistoryAdapter.viewType) {
                5 -> {
                    binding.countText.visibility = View.GONE
                    binding.dateText.text = DensityUtils.getString(AppResourceIds.grassActionTextForType5)
                }
                3 -> {
                    binding.countText.visibility = View.GONE
                    binding.dateText.text = DensityUtils.getString(AppResourceIds.grassActionTextForType3)
                }
                2->{
                    binding.countText.visibility = View.VISIBLE
                    binding.dateText.text = DensityUtils.getString(AppResourceIds.grassActionTextForType2)
                }
            }

            // The three click targets report codes 0 (dateText), 1 (countText) and 2 (titleText).
            // Code 0 also stores the adapter's viewType on the object first.
            binding.dateText.setOnClickListener { v ->
                onListClick(obj, this@ToolsHistoryAdapter, v)
            }
            binding.countText.setOnClickListener { v ->
                onShowClick(this@ToolsHistoryAdapter, obj, v)
            }
            binding.titleText.setOnClickListener { v ->
                onMoreClick(this@ToolsHistoryAdapter, obj, v)
            }

            // itemSize, not the alias list length, decides truncation. For example, itemSize 12
            // takes the first five aliases and writes showCount 7 onto the fifth, which then shows
            // "+7". The showCount is written onto the GoodsAlias object held in the item's data.
            val list : ArrayList<GoodsAlias> = ArrayList()
            val size = obj.itemSize ?: 0
            if (size > 5) {
                val sub = obj.goodsAliasList?.subList(0, 5) ?: ArrayList()
                list.addAll(sub)
                list[4].showCount = size - 5
            } else {
                list.addAll(obj.goodsAliasList ?: ArrayList())
            }

            // An empty strip is hidden, and the sizing and adapter setup below are skipped.
            binding.historyList.visibility = if(list.isNotEmpty()) View.VISIBLE else View.GONE

            if (binding.historyList.visibility == View.VISIBLE) {
                // The image side is worked out as screen width minus the root's horizontal margins
                // minus the list's, divided by five, minus 4dp. For example, a 1080px screen with
                // 48px root margins on each side, no list margins and dp(4) equal to 12 gives
                // (1080 - 96) / 5 = 196 with integer division, and 196 - 12 = 184px. Any margin
                // reads as 0 when the params are not MarginLayoutParams.
                val itemSize = ScreenMetrics.width(context) //屏幕的宽度
                val leftMagin = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                val rightMagin = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                val totalWidth = itemSize - (leftMagin + rightMagin) // RecyclerView的 可用宽度

                val listLeftMagin = (binding.historyList.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                val listRightMagin = (binding.historyList.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                val listWidth = totalWidth - (listLeftMagin + listRightMagin)

                val imageSize = listWidth / 5 - DensityUtils.dp(4) //每个条目的宽度
                val listAdapter : BaseQuickAdapter<GoodsAlias, BaseViewHolder> = object : BaseQuickAdapter<GoodsAlias, BaseViewHolder>(ViewIds.grassAliasLayout, list) {
                    override fun convert(holder: BaseViewHolder, item: GoodsAlias) {
                        holder.getView<YzImgView>(ViewIds5.imageView).let { imageView ->
                            imageView.setLayoutParams(ConstraintLayout.LayoutParams(imageSize, imageSize))
                            imageView.loadResource(item.showPicture)
                        }
                        holder.getView<TextView>(ViewIds5.countText).let { textView ->
                            if ((item.showCount ?: 0) > 0) {
                                textView.visibility = View.VISIBLE
                                textView.text = SpannedText().append("+", AbsoluteSizeSpan(DensityUtils.dp(12))).append(item.showCount.toString(), AbsoluteSizeSpan(DensityUtils.dp(16)))
                            } else {
                                textView.visibility = View.GONE
                            }
                        }
                    }
                }
                binding.historyList.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
                binding.historyList.setAdapter(listAdapter)
                // Removing the decoration before adding it keeps the shared instance from being
                // attached twice when a list view is bound again.
                binding.historyList.removeItemDecoration(decoration)
                binding.historyList.addItemDecoration(decoration)
            }

        }

        /**
         * 记录当前类型后，以类型 0 回调
         */
        private fun onListClick(obj: GrassInfoList, adapter: ToolsHistoryAdapter, v: View?) {
            // The viewType is stored on the object before the callback, so the listener receives
            // it along with the object.
            obj.viewType = adapter.viewType
            adapter.clickListener?.invoke(0, obj)

        }

        /**
         * 以类型 1 回调
         */
        private fun onShowClick(adapter: ToolsHistoryAdapter, obj: GrassInfoList, v: View?) {
            adapter.clickListener?.invoke(1, obj)
        }

        /**
         * 以类型 2 回调
         */
        private fun onMoreClick(adapter: ToolsHistoryAdapter, obj: GrassInfoList, v: View?) {
            adapter.clickListener?.invoke(2, obj)
        }

    }
}
