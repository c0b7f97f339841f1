/*
 * A bottom-sheet dialog that lets the user choose one existing label, or type a new one, and apply
 * it to the goods in `tags` for the given channel. `initData` loads the labels through
 * `GoodsViewModel`, and the `labelList` observer copies them into `labelItems`, which backs the
 * single-select flexbox adapter. Tapping a tag or typing matching text enables `submitButton`.
 * Submitting either creates the typed label first and then queries with its new id from
 * `sourceId`, or queries directly with the existing label. A `true` value on `loadingFlag` shows a
 * toast and closes the dialog through `confirmSelection`. Callbacks that touch
 * `mRecentUserAdapter` depend on `setupTagLayout` having run first.
 */
package com.zendador.max.goods.manager.widget

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.flexbox.FlexboxLayout
import com.zendador.max.common.ui.GuangBaseBottomDialogFragment
import com.zendador.max.goods.databinding.GoodsPopupAddTagDialogBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem
import com.zendador.max.goods.manager.data.GoodsStatus
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.widget.flextbox.TagFlexboxLayout
import com.zendador.max.widget.state.view.FailView
import unnamed.AppResourceIds
import unnamed.DensityUtils
import unnamed.GoodsArrayMapper
import unnamed.KeyboardUtils
import unnamed.Navigator2
import unnamed.ResourceIds8
import unnamed.SkeletonFactory
import unnamed.SkeletonHelper
import unnamed.StateViewFactory
import unnamed.StringUtils2
import unnamed.TagFilterAdapter
import unnamed.ToastUtils
import unnamed.UrlConfig

class GoodsHalfScreenAddDialog : GuangBaseBottomDialogFragment<GoodsPopupAddTagDialogBinding>(),
    TextWatcher {

    /**
     * Built on first use. Retry shows a toast and reloads the label list, because the
     * `retryAction` passed to the factory is not wired to this view.
     */
    private val failView: FailView by lazy {
        FailView(requireContext(), null).setOnRetryListener {
            ToastUtils.showToastLong(AppResourceIds.resourceId10)
            retryLoad()
        }
    }
    /**
     * Attaches to `tagScrollView` on first `setState` call. `onRecentListChanged` sets state 1 for
     * a non-empty label list and state 2 for a null or empty one.
     */
    private val statePresenter: SkeletonHelper by lazy {
        SkeletonFactory.create(object : StateViewFactory() {
            override fun createFailView(context: Context, retryAction: Runnable): View = failView
        }).attach(viewBinding.tagScrollView)
    }
    /**
     * Assigned only in `setupTagLayout`. Reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var mRecentUserAdapter: TagFilterAdapter
    /**
     * The adapter holds this same list instance. `replaceLabelItems` therefore mutates it in
     * place, and reassigning the field would leave the adapter on the old list.
     */
    private var labelItems = arrayListOf<GoodsLabelInfoItem>()

    /**
     * Must be set before `initData`. If this or `channelType` is null, the dialog closes at once
     * with an empty result.
     */
    var tags: List<String>? = null
    var multiSelect = false
    var channelType: GoodsChannelType? = null
    /**
     * Receives a one-element list holding the chosen tag after a successful submit, or an empty
     * list for done, skip or missing input.
     */
    var onConfirm: (value: List<String>) -> Unit = {}
    private val viewModel by getViewModel(GoodsViewModel::class.java, null, null)

    companion object {
        /**
         * 创建并显示半屏添加标签对话框
         *
         * @param fragmentManager 用于显示对话框的 Fragment 管理器
         * @param channelType 商品渠道类型
         * @param multiSelect 决定提交成功后显示的提示文案
         * @param callback 对话框关闭时接收所选标签的回调函数，默认为空函数
         * @return 返回创建的 GoodsHalfScreenAddDialog
         */
        fun createAndShow(
            fragmentManager: FragmentManager,
            tags: List<String>,
            channelType: GoodsChannelType,
            multiSelect: Boolean = false,
            callback: (value: List<String>) -> Unit = {},
        ): GoodsHalfScreenAddDialog {
            // Fields are assigned before `show`, so they are already in place when the dialog's
            // init callbacks read them.
            val dialog = GoodsHalfScreenAddDialog()
            dialog.tags = tags
            dialog.channelType = channelType
            dialog.onConfirm = callback
            dialog.multiSelect = multiSelect
            dialog.show(fragmentManager, "HalfAddDialog")
            return dialog
        }
    }

    override fun initViewBinding(): GoodsPopupAddTagDialogBinding {
        return GoodsPopupAddTagDialogBinding.inflate(layoutInflater)
    }

    override fun getTheme() = ResourceIds8.GoodsSelectDialog

    override fun getHeight() = -1

    override fun initData() {
        // Missing input closes the dialog, yet the method still goes on to load labels and
        // register the observers.
        if (tags == null || channelType == null) {
            confirmSelection()
        }
        refreshTags()
        viewModel.labelList.observe(this) {
            onRecentListChanged(it)
        }

        viewModel.sourceId.observe(this) {
            onLabelIdSelected(it)
        }

        viewModel.selectedLabels.observe(this) {
            onLabelListChanged(it)
        }

        viewModel.loadingFlag.observe(this) {
            onSubmitRequested(it)
        }
    }

    override fun initView() {
        viewBinding.descriptionText.setOnClickListener {
            onDoneClick(it)
        }
        viewBinding.dividerBottom.setOnClickListener {
            onSkipClick(it)
        }

        // Hiding the keyboard consumes the typed text with `create = true`. For example, typing
        // "summer" when no label matches adds it as a custom tag and enables submit.
        KeyboardUtils.observeKeyboard(requireActivity()) { visible, _ ->
            onKeyboardVisibilityChanged(visible)
        }
        setupTagLayout()
        viewBinding.inputEdit.addTextChangedListener(this)
        viewBinding.submitButton.setOnClickListener {
            onRecentItemClick(it)
        }
        viewBinding.actionButton.setOnClickListener {
            onInputConfirmClick(viewBinding, it)
        }
        viewBinding.hintText.setOnClickListener {
            onManageClick(it)
        }
    }

    /**
     * Does nothing when no tag is selected or `tags` is null. Otherwise either the label is
     * created first, with the goods query following from the `sourceId` observer, or the existing
     * label is applied to all `tags` right away.
     */
    private fun submitRecentSelection() {
        mRecentUserAdapter.selectedItem?.let { item ->
            // Long.MIN_VALUE marks a tag typed by the user that does not exist yet
            if (item.id == Long.MIN_VALUE) {
                viewModel.loadSourceProgress(item.tag, true)
            } else {
                tags?.let { tags ->
                    viewModel.queryGoodsByIds(
                        tags.toTypedArray(),
                        GoodsArrayMapper.toTagArray(listOf(item)),
                        channelType!!.type,
                        false
                    )
                }
            }
        }
    }

    private fun confirmSelection(tags: List<String> = emptyList()) {
        onConfirm.invoke(tags)
        dismissAllowingStateLoss()
    }

    private fun retryLoad() {
        refreshTags()
    }

    private fun refreshTags() {
        viewModel.loadLabelsByName(null)
    }

    /**
     * Fires after `loadSourceProgress` yields an id for the new label. It pairs that id with
     * `currentTitle` and returns without querying when the title is null.
     */
    private fun onLabelIdSelected(id: Long?) {
        id?.let {
            val item = GoodsLabelInfoItem.createLabel(id, viewModel.currentTitle.value ?: return)

            tags?.let { tags ->
                viewModel.queryGoodsByIds(
                    tags.toTypedArray(),
                    GoodsArrayMapper.toTagArray(listOf(item)),
                    channelType!!.type,
                    false
                )
            }
        }
    }

    /**
     * Only `true` is acted on. `multiSelect` picks the toast text, and the selected tag, if any,
     * is passed to `onConfirm`.
     */
    private fun onSubmitRequested(success: Boolean) {
        if (success) {
            if (multiSelect) {
                ToastUtils.showToast(DensityUtils.getString(AppResourceIds.resourceId242))
            } else {
                ToastUtils.showToast(DensityUtils.getString(AppResourceIds.resourceId14))
            }
            mRecentUserAdapter.selectedItem?.let {
                confirmSelection(listOf(it.tag))
            } ?: confirmSelection()
        }
    }

    private fun onRecentListChanged(list: List<GoodsLabelInfoItem>?) {
        if (!list.isNullOrEmpty()) {
            replaceLabelItems(list)
            statePresenter.setState(1)
        } else {
            statePresenter.setState(2)
        }
    }

    private fun onDoneClick(value: View) {
        confirmSelection()
    }

    private fun onSkipClick(value: View) {
        confirmSelection()
    }

    private fun onKeyboardVisibilityChanged(visible: Boolean): Boolean {
        if (!visible) {
            val inputTag = viewBinding.inputEdit.text?.toString() ?: ""
            viewBinding.inputEdit.setText("")
            viewBinding.inputEdit.clearFocus()
            addTag(inputTag)
        }
        return false
    }

    private fun onRecentItemClick(view: View) {
        submitRecentSelection()
    }

    /**
     * Uses `create = false`, so the typed text can select an existing label but never adds a new
     * one.
     */
    private fun onInputConfirmClick(
        popupBinding: GoodsPopupAddTagDialogBinding,
        view: View
    ) {
        val inputTag = popupBinding.inputEdit.text?.toString() ?: ""
        addTag(inputTag, false)
        KeyboardUtils.hideKeyboard(view)
    }

    private fun onManageClick(value: View) {
        val bundle = Bundle()
        bundle.putString(
            "goods_channel_type",
            GoodsChannelType.COMMERCE.type.toString()
        )
        bundle.putString("goods_status", GoodsStatus.SELL.status.toString())
        Navigator2.navigate(requireContext(), UrlConfig.manageUrl(), bundle)
    }

    /**
     * Blank input clears the selection and disables submit. Text matching a label selects it and
     * enables submit. Unmatched text adds a custom tag only when `create` is true; otherwise the
     * submit state is left unchanged.
     */
    private fun addTag(inputTag: String, create: Boolean = true) {
        if (StringUtils2.isBlank(inputTag)) {
            mRecentUserAdapter.clearSelection()
            viewBinding.submitButton.isEnabled = false
        } else {
            var oldItem = mRecentUserAdapter.selectByTag(inputTag)
            if (oldItem == null && create) {
                mRecentUserAdapter.applyCustomTag(inputTag)
                viewBinding.submitButton.isEnabled = true
            } else if (oldItem != null) {
                viewBinding.submitButton.isEnabled = true
            }
        }
    }

    /**
     * Allows only one selected tag, so every submit path works with a single `selectedItem`.
     */
    private fun setupTagLayout() {
        val layout = viewBinding.tagFlexbox
        layout.setMaxSelectCount(1)
        mRecentUserAdapter = TagFilterAdapter(labelItems, layout)
        layout.setAdapter(mRecentUserAdapter)
        layout.setOnTagClickListener(object : TagFlexboxLayout.OnTagClickListener {
            override fun onTagClick(view: View, position: Int, flexboxLayout: FlexboxLayout) {
                // A non-null return from `toggleSelection` enables submit, and a null return
                // disables it.
                val oldItem = mRecentUserAdapter.toggleSelection(position)
                viewBinding.submitButton.isEnabled = (oldItem != null)
            }
        })
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Each edit tries to select a matching existing label. `actionButton` is enabled only when
     * there is text and the label list is already loaded and non-empty.
     */
    override fun afterTextChanged(s: Editable?) {
        s?.let { addTag(it.toString(), false) }
        viewBinding.actionButton.isEnabled = !s.isNullOrEmpty() && viewModel.labelList.value.isNullOrEmpty().not()
    }

    private fun onLabelListChanged(list: List<GoodsLabelInfoItem>) {
        replaceLabelItems(list)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Clears and refills the shared list, then notifies the adapter so the flexbox redraws.
     */
    private fun replaceLabelItems(newItems: List<GoodsLabelInfoItem>) {
        labelItems.clear()
        labelItems.addAll(newItems)
        mRecentUserAdapter.notifyDataChanged()
    }
}
