/*
 * Shows labels loaded by GoodsViewModel and lets the user pick one to apply to the goods list
 * passed in the intent, or create a new label through an edit dialog. initView reads the intent
 * extras, wires the adapter's single-selection clicks, pull-to-refresh and the two buttons.
 * initData registers three observers, then starts the loads. Their results come back through
 * updateGoodsList, onSubmitResult and onFinishResult, which switch stateHolder between its states.
 * selectedPosition is the one piece of state that the click handlers, the submit button and
 * updateGoodsList all share.
 */
package com.zendador.max.goods.manager.ui

import android.content.Context
import android.view.View

import com.google.gson.reflect.TypeToken
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.goods.R
import com.zendador.max.goods.databinding.GoodsActivityGoodsClassifyManageCheckBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem
import com.zendador.max.goods.manager.ui.adapter.GoodsClassifyManageCheckAdapter
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.GoodsListIntroduceDialog
import com.zendador.max.widget.dialog.SweetDialog
import com.zendador.max.widget.state.view.GlobalLoadingView

import unnamed.toGoodsChannelType
import unnamed.EmptyStateHelper
import unnamed.JsonTool
import unnamed.ResUtils
import unnamed.SkeletonFactory
import unnamed.StateViewFactory as SkeletonStateViewFactory
import unnamed.TitleBarBuilder
import unnamed.ToastUtils
import unnamed.ViewModelHost

/**
 * @description 修改标签页面
 */
class GoodsClassifyManageCheckActivity :GuangBaseActivity<GoodsActivityGoodsClassifyManageCheckBinding>()  {
    /**
     * Every load and submit in this page goes through this view model, and its LiveData results
     * feed the observers set in initData.
     */
    internal val goodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)

    /**
     * 选择标签时商品列表
     */
    private var goodsList: List<String>? = null

    /**
     * 商品渠道类型
     */
    private var channelType = GoodsChannelType.COMMERCE

    /**
     * 当前选择得标签
     */
    private var selectedPosition=-1

    /**
     * Reassigned to a newly built dialog on each tap of textView.
     */
    private var dialog3: SweetDialog? = null


    /**
     * Assigned in initView, and read by updateGoodsList and the click handlers, so it must be set
     * before the first allLabels value is delivered.
     */
    private lateinit var adapter: GoodsClassifyManageCheckAdapter

    /**
     * Built once on first use and handed to the state holder by
     * StateViewFactory.createDividerView.
     */
    private val emptyView by lazy {
        EmptyStateHelper.createEmptyViewWithDesc(this, EmptyStateHelper.getDefaultPageType()).apply {
            setDesc(resources.getString(R.string.goods_manage_label_empty))
        }
    }

    /**
     * A single instance, returned by StateViewFactory and given a new status by the save handler
     * before stateHolder switches state.
     */
    private val loadingView by lazy {
        GlobalLoadingView(this, null)
    }
    internal val stateHolder by lazy {
        SkeletonFactory.Builder
            .create(StateViewFactory(this))
            .bind(viewBinding.refreshLayout)
    }

    /**
     * Returns the activity's own lazily built views, so every call gives back the same instance
     * rather than a new view.
     */
    private class StateViewFactory(private val activity: GoodsClassifyManageCheckActivity) :
        SkeletonStateViewFactory() {

        override fun createLoadingView(context: Context): View {
            return activity.loadingView
        }

        override fun createDividerView(context: Context): View {
            return activity.emptyView
        }
    }

    override fun getPageName(): String {
        return "GoodsManagePage"
    }

    /**
     * The observers are registered before loadIntroduceList and loadLabels run, so results from
     * those calls reach the handlers.
     */
    override fun initData() {
        goodsViewModel.allLabels.observe(this, this::updateGoodsList)
        goodsViewModel.authStatus.observe(this, this::onSubmitResult)
        goodsViewModel.refreshing.observe(this, this::onFinishResult)
        goodsViewModel.loadIntroduceList(3)
        stateHolder.switchState(3)
        loadData()
    }

    private fun loadData() {
        goodsViewModel.loadLabels()
    }


    override fun initView() {
        intent?.extras?.let {
            // Receives null when the extra is missing or is not a String.
            channelType = toGoodsChannelType(it.get("goods_channel_type") as? String)
            // The TypeToken subclass keeps the List<String> element type for parsing the
            // goods_list JSON.
            goodsList = JsonTool.fromJsonType<List<String>>(it.get("goods_list") as? String, StringListTypeToken().type)
        }
        adapter = GoodsClassifyManageCheckAdapter()
        adapter.apply {

            viewBinding.recyclerView.adapter = this
            // Keeps at most one label selected, and selectedPosition is -1 when none is. For
            // example, with 2 selected, tapping 5 selects 5, clears 2 and sets selectedPosition to
            // 5. Tapping 5 again deselects it and resets selectedPosition to -1.
            setOnItemClickListener { adapter, view, position ->
                if (selectedPosition == position) {
                    //当前已选择标签，再次点击标签切换选中状态
                    adapter.getItem(position)?.let {
                        if (it is GoodsLabelInfoItem) {
                            it.isSelected = !it.isSelected
                            if (!it.isSelected) {
                                selectedPosition = -1
                            }
                            notifyItemChanged(position)
                        }
                    }
                } else {
                    //当前未选择标签，点击标签需要选择，并取消之前得标签
                    adapter.getItem(position)?.let {
                        if (it is GoodsLabelInfoItem) {
                            it.isSelected = !it.isSelected
                            this.notifyItemChanged(position)
                            if (selectedPosition >= 0) {
                                //原先找到选中得标签，取消选中状态
                                val preItem = adapter.getItem(selectedPosition)
                                if(preItem is  GoodsLabelInfoItem){
                                    preItem.isSelected=false
                                }
                                notifyItemChanged(selectedPosition)
                            }
                            selectedPosition = position
                        }
                    }
                }
            }
        }
        // Pull-to-refresh only reloads the labels; paging is turned off.
        viewBinding.refreshLayout.apply {
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setOnRefreshListener { loadData() }
        }

        viewBinding.textView.text = ResUtils.getString(R.string.goods_channel_edit)
        viewBinding.textView.setOnClickListener {
            // The save handler dismits the dialog, shows the loading view and sends the entered
            // text to queryShopAuth. Its result arrives through authStatus in onSubmitResult.
            dialog3 = run {
                SweetDialog.factory.create(this@GoodsClassifyManageCheckActivity, SweetDialog.DialogType.EDIT)
                    //标题
                    .setTitle(R.string.goods_channel_edit)
                    .setNegativeButton("", R.string.goods_create_channel)
                    .setPositiveButton(
                        ResUtils.getString(R.string.str_cancel)
                    ) { dialog, _, _ ->
                            dialog.dismiss()
                        }
                    .setPositiveButton(
                        ResUtils.getString(R.string.str_save),
                        { dialog, _, text ->
                            dialog.dismiss()
                            // The loading view's status is set before the state switch.
                            loadingView.setStatus(GlobalLoadingView.LoadingStatusVo("", 0f, 2, null))
                            stateHolder.switchState(3)
                            goodsViewModel.queryShopAuth(text.toString())
                        }, null)
            }.show()
        }
        viewBinding.secondTextView.setOnClickListener {
            // Nothing happens unless a label is selected and goodsList is non-empty. The call
            // passes the goods array, the selected item's tag and the channel type.
            if (selectedPosition >= 0) {
                goodsList?.let {
                    if (it.isNotEmpty()){
                       val adapterSelectedItem = (adapter.getItem(selectedPosition) as GoodsLabelInfoItem)
                        goodsViewModel.queryBatchStatus((goodsList ?: emptyList()).toTypedArray(), adapterSelectedItem.tag, this.channelType.type)
                    }
                }
            }
        }
    }

    override fun initViewBinding() = GoodsActivityGoodsClassifyManageCheckBinding.inflate(layoutInflater)



    override fun onTitleBarCreate(): TitleBarBuilder {
        return TitleBarBuilder.with(this)
            .setTitle(R.string.goods_classify_manage_title)
            .setRightIcon(R.mipmap.ic_introduce_black_popup)
            .setRightClickListener {
                // Passes whatever introduceList holds at tap time, which depends on whether
                // loadIntroduceList(3) has delivered yet.
                GoodsListIntroduceDialog.companion.show(
                    supportFragmentManager,
                    "分类管理说明",
                    goodsViewModel.introduceList.value
                )
            }
    }

    /**
     * Clears selectedPosition because positions in the old list no longer match the new one. State
     * 1 is used when the adapter has items, and 4 when it is empty or the list is null.
     */
    private fun updateGoodsList(list: List<GoodsLabelInfoItem>?) {
        viewBinding.refreshLayout.finishRefresh()
        selectedPosition=-1
        adapter.setList(list)
        if(adapter.itemCount>0){
            stateHolder.switchState(1)
        }else{
            stateHolder.switchState(4)
        }
    }

    /**
     * 提交结果
     */
    private fun onSubmitResult(successful:Boolean) {
        // Leaves the loading state whatever the result. On success it reloads the labels, which
        // also resets the selection through updateGoodsList.
        stateHolder.switchState(1)
        if (successful) {
            ToastUtils.showShort(
                ResUtils.getString(
                    R.string.goods_label_change_success))
            loadData()
        }
    }

    /**
     * The success toast is shown and the page is closed only when the save succeeds.
     */
    private fun onFinishResult(successful:Boolean) {
        // Driven by the refreshing observer set in initData; a false result leaves the page open
        // with no message.
        if (successful) {
            ToastUtils.showShort(
                ResUtils.getString(
                    R.string.guang_setting_save_success))
            finish()
        }
    }

    /**
     * A subclass, so the generic List<String> type is kept at runtime for Gson.
     */
    private class StringListTypeToken : TypeToken<List<String>>()

}
