/*
 * Shows a shop's goods classification labels and lets the user create a label, delete one or open
 * its detail page. initView reads the channel type and status from the intent extras and wires the
 * list adapter, the refresh layout and the create-label dialog. initData subscribes to the view
 * model's allLabels, authStatus and registerStatus, then starts the first load. After a create or
 * delete succeeds, reloadData runs again, and its result comes back through allLabels, which moves
 * the state holder to content (1) or empty (4).
 */
package com.zendador.max.goods.manager.ui

import android.content.Context
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.goods.databinding.GoodsActivityGoodsClassifyManageBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem
import com.zendador.max.goods.manager.data.GoodsStatus
import com.zendador.max.goods.manager.ui.adapter.GoodsClassifyManageAdapter
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.GoodsListIntroduceDialog
import com.zendador.max.widget.dialog.SweetDialog
import com.zendador.max.widget.state.view.GlobalLoadingView
import unnamed.AppResourceIds
import unnamed.ColorRes3
import unnamed.DensityUtils
import unnamed.DividerDrawables
import unnamed.EmptyStateHelper
import unnamed.toGoodsChannelType
import unnamed.GoodsManageLogger
import unnamed.toGoodsStatus
import unnamed.Navigator2
import unnamed.SkeletonFactory
import unnamed.SkeletonHelper
import unnamed.SpannedText
import unnamed.StateViewFactory
import unnamed.SweetAlertDialog
import unnamed.TitleBarBuilder
import unnamed.ToastUtils
import unnamed.UrlConfig
import unnamed.ViewIds5
import unnamed.ViewModelHost

/**
 * 商品管理-商品分类管理页面
 */
class GoodsClassifyManageActivity : GuangBaseActivity<GoodsActivityGoodsClassifyManageBinding>() {

    /**
     * Every load, create and delete goes through this view model, and initData observes the
     * LiveData fields it exposes.
     */
    internal val goodsViewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)

    /**
     * Built on first access, which comes from StateViewProvider when the state holder needs its
     * empty view; the description text comes from resources.
     */
    private val emptyViewLazy = lazy {
        EmptyStateHelper.createEmptyViewWithDesc(this, EmptyStateHelper.getDefaultPageType()).apply {
            setDesc(this.resources.getString(AppResourceIds.classifyEmptyDesc))
        }
    }

    private val loadingViewLazy = lazy {
        GlobalLoadingView(this, null)
    }

    /**
     * Binds the skeleton state switching to refreshLayout, and is created the first time
     * stateHolder is read.
     */
    private val stateHolderLazy = lazy {
        SkeletonFactory.builder
            .create(StateViewProvider(this))
            .bind(viewBinding.refreshLayout)
    }

    val emptyView
        get() = emptyViewLazy.value

    val loadingView
        get() = loadingViewLazy.value

    internal val stateHolder: SkeletonHelper
        get() = stateHolderLazy.value

    /**
     * Assigned in initView; the allLabels observer calls setList and itemCount on it, so it must
     * be set before that observer fires.
     */
    private lateinit var adapter: GoodsClassifyManageAdapter

    //商品渠道类型
    private var channelType: GoodsChannelType = GoodsChannelType.COMMERCE

    /**
     * Defaults to SELL when the intent carries no extras, and is forwarded as a string to the
     * detail page.
     */
    private var status = GoodsStatus.SELL

    /**
     * The right-hand click passes whatever introduceList holds at that moment, which
     * loadIntroduceList(3) in initData fills.
     */
    override fun onTitleBarCreate(): TitleBarBuilder {
        return TitleBarBuilder.create(this).title(AppResourceIds.classifyManageTitle).dividerRes(DividerDrawables.defaultDivider).onRightClick {
            GoodsListIntroduceDialog.companion.show(
                supportFragmentManager,
                "分类管理说明",
                goodsViewModel.introduceList.value
            )
        }
    }

    override fun initViewBinding() = GoodsActivityGoodsClassifyManageBinding.inflate(layoutInflater)

    override fun initView() {

        // When there are no extras, both defaults stay; a value that is not a String reaches the
        // converters as null.
        intent?.extras?.let {
            val channelTypeStr = it.get("goods_channel_type") as? String?
            channelType = toGoodsChannelType(channelTypeStr)
            val statusStr = it.get("goods_status") as? String?
            status = toGoodsStatus(statusStr)
        }
        viewBinding.refreshLayout.setEnableLoadMore(true)
        adapter = GoodsClassifyManageAdapter().also {
            viewBinding.recyclerView.adapter = it
        }
        // Entries that are not a GoodsLabelInfoItem are ignored; otherwise the channel type and
        // status go as strings and the whole item goes as a Serializable.
        adapter.setOnItemClickListener { adapter, _, position ->
            val vo = adapter.data[position] as? GoodsLabelInfoItem ?: return@setOnItemClickListener
            val bundle = Bundle()
            bundle.putString("goods_channel_type", channelType.type.toString())
            bundle.putString("goods_status", status.status.toString())
            bundle.putSerializable("goods_classify", vo)
            Navigator2.navigate(
                this,
                UrlConfig.goodsClassifyDetailUrl(),
                bundle
            )
        }

        adapter.addChildClickViewIds(ViewIds5.deleteButton)
        // Only the delete button is registered, so this branch is the one child action; it opens
        // the confirmation and logs the label's tag.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val vo = adapter.getItem(position) as GoodsLabelInfoItem
            when (view.id) {
                ViewIds5.deleteButton -> {
                    showDeleteDialog(vo)
                    GoodsManageLogger.INSTANCE.logEvent("分类管理：点击删除分类", mapOf(Pair("category_name", vo.tag)))
                }
            }
        }

        // These calls come after the earlier enable call, so only pull-to-refresh stays active and
        // every refresh reloads the whole label list.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setEnableAutoLoadMore(false)
        viewBinding.refreshLayout.setOnRefreshListener {
            reloadData()
        }
        // On confirm, the loading view is shown in state 3 and the typed name goes to
        // queryShopAuth; authStatus reports the outcome.
        viewBinding.textView.setOnClickListener {
            dialog2 = SweetDialog.factory.create(
                this,
                SweetDialog.DialogType.EDIT
            ).setTitle(AppResourceIds.newClassifyTitle)
                .setNegativeButton("", AppResourceIds.classifyNameHint)
                .setPositiveButton(DensityUtils.getString(AppResourceIds.cancel)) { dialog, _, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(DensityUtils.getString(AppResourceIds.confirm), { dialog, _, text ->
                    dialog.dismiss()
                    loadingView.setStatus(GlobalLoadingView.LoadingStatusVo("", 0f, 2, null))
                    // 3：加载中
                    stateHolder.switchState(3)
                    goodsViewModel.queryShopAuth(text.toString())
                }, null).show()
            GoodsManageLogger.INSTANCE.logEvent("分类管理：点击新建分类", null)
        }
    }

    override fun initData() {
        // Ends the refresh animation first; an empty list, for example 0 items, shows state 4, and
        // 1 or more items show state 1.
        goodsViewModel.allLabels.observe(this) {
            viewBinding.refreshLayout.finishRefresh()
            adapter.setList(it)
            // 1：内容，4：空
            if (adapter.itemCount > 0) {
                stateHolder.switchState(1)
            } else {
                stateHolder.switchState(4)
            }
        }
        // Always leaves the loading state started by the create dialog; only a true value shows
        // the success toast and reloads.
        goodsViewModel.authStatus.observe(this) {
            stateHolder.switchState(1)
            if (it) {
                ToastUtils.show(DensityUtils.getString(AppResourceIds.createClassifySuccess))
                reloadData()
            }
        }
        // Fires after loadRegisterDialog from the delete dialog; false leaves the list and state
        // unchanged.
        goodsViewModel.registerStatus.observe(this) {
            if (it) {
                ToastUtils.show(DensityUtils.getString(AppResourceIds.deleteClassifySuccess))
                reloadData()
            }
        }
        // The page stays in loading state 3 until the first allLabels value arrives.
        goodsViewModel.loadIntroduceList(3)
        stateHolder.switchState(3)
        reloadData()
    }

    private fun reloadData() {
        goodsViewModel.loadLabels()
    }

    /**
     * okText carries the cancel label and only dismisses, while cancelText carries the delete
     * label in the danger color and sends the label's tag to loadRegisterDialog.
     */
    private fun showDeleteDialog(vo: GoodsLabelInfoItem) {
        val orangeColor = ColorRes3.accentColor

        val contentText = SpannedText()
            .append(
                "分类删除小店首页将不展示，是否删除分类？",
                ForegroundColorSpan(DensityUtils.getColor(orangeColor))
            )

        val okText = SpannedText()
            .append(
                DensityUtils.getString(AppResourceIds.cancel),
                ForegroundColorSpan(DensityUtils.getColor(orangeColor))
            )

        val cancelText = SpannedText()
            .append(
                DensityUtils.getString(AppResourceIds.delete),
                ForegroundColorSpan(DensityUtils.getColor(ColorRes3.dangerColor))
            )

        SweetAlertDialog.companion
            .create(this)
            .setMessage(contentText)
            .setContentGravity(android.view.Gravity.CENTER)
            .setNegativeButton(okText) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(cancelText) { dialog, _ ->
                dialog.dismiss()
                goodsViewModel.loadRegisterDialog(vo.tag)
            }.show()
    }


    /**
     * Holds the most recently created new-label dialog; each click replaces it.
     */
    private var dialog2: SweetDialog? = null

    /**
     * Supplies the activity's lazily built views to the state holder, and createDividerView
     * returns the empty view.
     */
    class StateViewProvider(private val activity: GoodsClassifyManageActivity) : StateViewFactory() {

        override fun createLoadingView(context: Context): View {
            return activity.loadingView
        }

        override fun createDividerView(context: Context): View {
            return activity.emptyView
        }
    }

    override fun getPageName(): String = "GoodsManagePage"


}
