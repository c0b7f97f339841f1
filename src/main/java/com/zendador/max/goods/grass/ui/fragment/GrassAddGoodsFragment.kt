/*
 * A goods list screen that pages goods through GoodsViewModel into a pull-to-refresh grid and lets
 * the user toggle items into the shared SelectionCache. initView builds searchParam and the
 * adapter, which are lateinit, so it must run before loadGoods or any observer in initData fires.
 * Title search, filter events and refresh gestures all end in loadGoods. The cached-result
 * observer then rebuilds goodsList and switches stateHelper between content and empty. After an
 * off-shelf, delete or on-shelf result, the row at selectedPosition is removed and a count-update
 * event is posted.
 */
package com.zendador.max.goods.grass.ui.fragment

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelStoreOwner
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.goods.databinding.GoodsFragmentPromeoteLinkGoodsListBinding
import com.zendador.max.goods.grass.data.AliasRecommendObj
import com.zendador.max.goods.grass.ui.adapter.GrassAddGoodsAdapter
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.data.GoodsListSearchParam
import com.zendador.max.goods.manager.data.GoodsStatus
import com.zendador.max.goods.manager.data.event.RefreshGoodsFilterEvent
import com.zendador.max.goods.manager.data.event.UpdateGoodsNumEvent
import com.zendador.max.goods.manager.data.event.UpdateOpLabelGoodsListEvent
import com.zendador.max.goods.manager.ui.fragment.GoodsListBaseFragment
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.GoodsPromoteAdviceDialog
import kotlin.math.max
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppEventBus
import unnamed.AppResourceIds
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.SelectionCache
import unnamed.EventMessage
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.InputMethodUtils
import unnamed.Navigator2
import unnamed.SkeletonFactory
import unnamed.ToastUtils
import unnamed.ViewIds
import unnamed.dp
import unnamed.getString
import unnamed.ViewTouchKt

//种草添加商品
class GrassAddGoodsFragment : GoodsListBaseFragment<GoodsFragmentPromeoteLinkGoodsListBinding>() {

    override fun getMViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    companion object{
        /**
         * Sets the fields before the fragment is attached. The default maxCount of -1 means no
         * selection limit, because toggleRecommend only checks the limit when maxCount > 0.
         */
        fun create(status : GoodsStatus, pageType: Int, isSelectMode: Boolean = false, maxCount: Int = -1) : GoodsListBaseFragment<*>{
            return GrassAddGoodsFragment().apply {
                this.pageType = pageType
                this.setStatus(status)
                this.isSelectMode = isSelectMode
                this.maxCount = maxCount
            }
        }
    }

    private val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)
    /**
     * Local copy of every loaded page, kept index-aligned with adapter.data so removeSelectedItem
     * can remove the same position from both.
     */
    private val goodsList = mutableListOf<GoodsInfoItem>()
    /**
     * Set only by child-view clicks. The value -1 means no selection, and removeSelectedItem's
     * range check ignores it.
     */
    private var selectedPosition = -1
    private var pageType: Int = 4 // 当前的页面模式
    private var isSelectMode: Boolean = false
    /**
     * Total count from the view model, lowered by one on each removal. It feeds getPageSize and
     * the empty description.
     */
    var goodsCount = 0
    /**
     * First-load flag used by onResume, and only in select mode.
     */
    var needRefresh = true
    private var maxCount = -1

    private lateinit var searchParam: GoodsListSearchParam
    lateinit var adapter: GrassAddGoodsAdapter
    // 等待加载的逻辑页面
    private val stateHelper by lazy {
        // Created lazily on the first setState call, wrapping refreshLayout with the empty view
        // supplied through EmptyViewProvider.
        SkeletonFactory.wrap(EmptyViewProvider(this)).attachTo(getViewBinding().refreshLayout)
    }

    override fun getPageSize() = goodsCount
    override fun getSearchParam() = searchParam
    /**
     * For example, with SELL status, an all-state page and goodsCount 12, this yields the SELL
     * desc followed by "(12)".
     */
    override fun getEmptyDescription(isAllStatePage: Boolean): String {
        return when(getStatus()){
            GoodsStatus.SELL -> {
                if (isAllStatePage) "${GoodsStatus.SELL.desc}($goodsCount)" else GoodsStatus.SELL.desc
            }
            // OFF_SHELF_OWN reuses the OFF_SHELF description.
            GoodsStatus.OFF_SHELF,GoodsStatus.OFF_SHELF_OWN -> {
                if (isAllStatePage) "${GoodsStatus.OFF_SHELF.desc}($goodsCount)" else GoodsStatus.OFF_SHELF.desc
            }
            else -> ""
        }
    }

    /**
     * Keeps the other filter fields and reloads from the first page.
     */
    fun searchByTitle(title: String) {
        searchParam.title = title
        loadGoods(true)
    }

    /**
     * Removes the item's alias if it is already selected, otherwise adds it. The goods list and
     * the alias list in SelectionCache are updated together. Items without an alias are ignored.
     */
    fun toggleRecommend(agItemInfo: GoodsInfoItem?){
        agItemInfo?:return
        var alias = agItemInfo.itemInfo?.alias ?: return
        var isAdd = true
        // Matching is by alias alone, and only the first match is removed.
        val iterator = SelectionCache.getResultAliases().iterator()
        while (iterator.hasNext()){
            val next = iterator.next()
            if(alias == next.alias){
                iterator.remove()
                isAdd = false
                break
            }
        }
        if(isAdd){
            if(maxCount > 0){
                // With maxCount 3 and 3 aliases already chosen, 3 > 2, so a toast is shown and
                // nothing is added.
                if(SelectionCache.getResultAliases().size > maxCount - 1){
                    ToastUtils.show(getString(AppResourceIds.selectLimitTip))
                    return
                }
            }
            SelectionCache.getResultGoods().add(agItemInfo)
            SelectionCache.getResultAliases().add(AliasRecommendObj(agItemInfo?.itemInfo?.alias,agItemInfo?.itemInfo?.recommended))
        }else{
            // Drops the goods entry whose alias matches the alias just removed, keeping both cache
            // lists in step.
            val goodsIterator = SelectionCache.getResultGoods().iterator()
            while (goodsIterator.hasNext()){
                val next = goodsIterator.next()
                if(alias == next.itemInfo?.alias){
                    goodsIterator.remove()

                    break
                }
            }
        }
        adapter.notifyDataSetChanged()
        // Posted sticky so subscribers that register later still receive the latest selection
        // count.
        AppEventBus.INSTANCE.postSticky(EventMessage(0, SelectionCache.getResultAliases().size))
    }

    override fun initData() {
        viewModel.getGoodsTotal().observe(this){
            goodsCount = it
        }
        // A refresh clears the old rows before appending. On load-more, the last page switches the
        // footer to the no-more-data state.
        viewModel.getCachedGoodsResult().observe(this) { list ->
            if(list.isRefresh ){
                goodsList.clear()
                getViewBinding().refreshLayout.finishRefresh()
                if(!list.isLastPage){
                    getViewBinding().refreshLayout.finishLoadMore()
                }
            }else{
                if(!list.isLastPage){
                    getViewBinding().refreshLayout.finishLoadMore()
                }else{
                    getViewBinding().refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

            // Null data appends nothing, so an empty first page leads to the empty state below.
            goodsList.addAll(list.data ?: emptyList())
            adapter.setList(goodsList)
            if (adapter.data.isNotEmpty()) {
                stateHelper.setState(1) // 显示内容
            } else {
                stateHelper.setState(4) // 显示空页面
            }
            // Sent after every page so listeners can update their goods count.
            AppEventBus.INSTANCE.post(UpdateGoodsNumEvent(GoodsChannelType.COMMERCE))
        }
        // The three operation results below all remove the row at selectedPosition.
        viewModel.genericResult.observe(this) {
            ToastUtils.show("下架成功")
            removeSelectedItem()
        }
        viewModel.goodsBatchSuccess.observe(this) {
            if (it) {
                ToastUtils.show("删除成功")
                removeSelectedItem()
            }
        }
        viewModel.batchResult.observe(this) { batchStatus ->
            ToastUtils.show("上架成功")
            removeSelectedItem()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // The status text is hidden in select mode. When shown, tapping it closes the activity.
        getViewBinding().statusText.isGone = isSelectMode
        getViewBinding().statusText.setOnClickListener {
            this.requireActivity().finish()
        }
        // In select mode with page types 1 or 4, the search box only opens a separate search
        // screen. The touch listener returns true, consuming every touch so the edit field is
        // never typed into.
        if (isSelectMode && (pageType == 1 || pageType == 4)) {
            getViewBinding().listLayout.setOnClickListener {
                Navigator2.navigate(requireActivity(), "/share/grassGoodsSearch?goodsChannel=0")
            }
            getViewBinding().searchEdit.setOnTouchListener { _, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    Navigator2.navigate(requireActivity(), "/share/grassGoodsSearch?goodsChannel=0")
                }
                true
            }
        } else {
            // Otherwise the keyboard's search action runs a trimmed title search. Returning false
            // leaves the default editor handling in place.
            getViewBinding().searchEdit.setOnEditorActionListener { textView, i, _ ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchByTitle(textView.text?.trim().toString())
                    InputMethodUtils.hideKeyboard(getViewBinding().searchEdit)
                }
                false
            }
        }

        // Built from the current status. This must come before any loadGoods call, since
        // searchParam is lateinit.
        searchParam = GoodsListSearchParam(status = getStatus().status)
        adapter = GrassAddGoodsAdapter(4)
        getViewBinding().recyclerView.adapter = adapter
        getViewBinding().recyclerView.addItemDecoration(
            AGDecoration.Builder()
                .setHorizontal(dp(8))
                .setVertical(dp(8))
                .build()
        )
        // The empty text depends on select mode and status. Unlisted statuses get an empty string.
        getEmptyView().setDesc(if (isSelectMode) when (getStatus()) {
            GoodsStatus.SELL -> resources.getString(AppResourceIds.emptySellingTip)
            GoodsStatus.OFF_SHELF,GoodsStatus.OFF_SHELF_OWN -> resources.getString(AppResourceIds.emptyOffShelfTip)
            else -> ""
        } else  getString(AppResourceIds.emptySearchTip)
        )

        // Needed so taps on the advice button reach the child-click listener instead of the row
        // listener.
        adapter.addChildClickViewIds(ViewIds.adviceButton)
        // A row tap toggles selection. A non-GoodsInfoItem row casts to null, and toggleRecommend
        // then returns early.
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val item = baseAdapter.data[position] as? GoodsInfoItem
            toggleRecommend(item)
        }
        // Records the position so later operation results know which row to remove. The advice
        // dialog shows the promotion text, or an empty string if there is none.
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            selectedPosition = position
            val item = baseAdapter.data[position] as? GoodsInfoItem
            if (view.id == ViewIds.adviceButton) {
                val message = item?.itemInfo?.promotionDesc ?: ""
                GoodsPromoteAdviceDialog.companion.show(childFragmentManager, message)
            }
        }

        // Pull-down reloads from the first page. Pull-up appends the next page.
        getViewBinding().refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                loadGoods(false)
            }

            override fun onRefresh(it: RefreshLayout) {
                loadGoods(true);
            }
        });
    }

    private fun loadGoods(isRefresh: Boolean) {
        if(isRefresh){
            // Scrolls to the top so the reset list starts from its first row.
            getViewBinding().recyclerView.scrollToPosition(0)
        }
        // Re-syncs status from getStatus on every load, overriding any status carried in a filter
        // event's copied param.
        searchParam.status = getStatus().status
        viewModel.searchGoodsByFlag(searchParam, isRefresh, false)
    }

    override fun initViewBinding(): GoodsFragmentPromeoteLinkGoodsListBinding {
        return GoodsFragmentPromeoteLinkGoodsListBinding.inflate(layoutInflater)
    }

    /**
     * In select mode, only the first resume triggers a load. Later resumes just rebind the rows.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh && isSelectMode) {
            needRefresh = false
            stateHelper.setState(3) // 首次加载中
            loadGoods(true);
        }
        if (isSelectMode) {
            adapter.notifyDataSetChanged()
        } else {
            ViewTouchKt.setTextDelayed(getViewBinding().searchEdit, 200)
        }
    }

    /**
     * The range check skips -1 and out-of-date positions. goodsCount is clamped at zero, and
     * emptying the list triggers a fresh load.
     */
    private fun removeSelectedItem() {
        if (selectedPosition in 0 until adapter.data.size) {
            goodsCount = max(0, goodsCount - 1)
            goodsList.removeAt(selectedPosition)
            adapter.removeAt(selectedPosition)
            if (adapter.data.isEmpty()) {
                loadGoods(true)
            }
            AppEventBus.INSTANCE.post(UpdateGoodsNumEvent(GoodsChannelType.COMMERCE))
        }
    }

    /**
     * 筛选监听处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshGoodsFilterEvent(event: RefreshGoodsFilterEvent) {
        // Only COMMERCE events apply. The copy means later title edits do not change the sender's
        // parameter object.
        if (event.goodsChannelType == GoodsChannelType.COMMERCE) {
            searchParam = event.searchParam.copy()
            loadGoods(true)
        }
    }

    /**
     * 更新商品的分组信息，直接刷新一下列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateOpLabelGoodsListEvent(event: UpdateOpLabelGoodsListEvent) {
        // Regrouping can change which goods match, so COMMERCE events reload from the first page.
        if (event.channelType == GoodsChannelType.COMMERCE) {
            loadGoods(true)
        }
    }
}
