/*
 * A bottom sheet that loads labels for the alias passed in its arguments, lets the user toggle
 * them, and sends the checked ones to a channel goods query. initData reads the bean and asks the
 * view model for labels. The labelList observer wraps them for the adapter and switches the
 * skeleton between list and empty states. Tapping the title starts the query, and the loadingFlag
 * observer then either hands the checked tags to onTagsConfirmed and dismisses, or shows a network
 * error toast.
 */
package com.zendador.max.goods.detail.widget.popup

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendador.max.common.ui.GuangBaseDialogFragment
import com.zendador.max.goods.databinding.GoodsLayoutEmptyViewBinding
import com.zendador.max.goods.databinding.GoodsPopupTagBinding
import com.zendador.max.goods.detail.adapter.GoodsDetailTagAdapter
import com.zendador.max.goods.detail.data.bean.SelectedWrapper
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import java.io.Serializable
import unnamed.DensityUtils
import unnamed.DividerDrawables
import unnamed.SkeletonFactory
import unnamed.SkeletonHelper
import unnamed.StringIds
import unnamed.StyleIds
import unnamed.SupplierPickerLauncher
import unnamed.ToastUtils
import unnamed.GoodsDetailTracker
import unnamed.ViewModelHost

class GoodsDetailTagPop : GuangBaseDialogFragment<GoodsPopupTagBinding>() {

    private var tagBean: GoodsDetailTagBean? = null
    private val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)
    private val tagAdapter = GoodsDetailTagAdapter()
    val emptyViewBinding by lazy {
        GoodsLayoutEmptyViewBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Created on first use in updateTagList and attached to tagList; its empty view is
     * emptyViewBinding's root, supplied through GoodsEmptyViewFactory, which is why that binding
     * is not private.
     */
    private val statusLayout: SkeletonHelper by lazy {
        SkeletonFactory.create(
            GoodsEmptyViewFactory(this)
        ).attach(viewBinding.tagList)
    }
    /**
     * Set from the supplier picker's result; a label whose tag equals it is pre-checked on later
     * list updates.
     */
    private var selectedAlias: String? = null
    var onTagsConfirmed: (List<String>) -> Unit = {}

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getWindowAnimations(): Int = StyleIds.ANIM_BOTTOM_DIALOG_FRAGMENT

    override fun autoInject() {
        super.autoInject()
        viewModel.labelList.observe(this) { it.updateTagList() }
        viewModel.loadingFlag.observe(this) { submitSelection(it) }
    }

    /**
     * An item starts checked only when its tag is non-empty and it is either flagged selected or
     * matches selectedAlias; a label with an empty tag and isSelected true stays unchecked. A null
     * list passes null to setNewData.
     */
    private fun List<GoodsLabelInfoItem>?.updateTagList() {
        tagAdapter.setNewData(this?.map { tag ->
            SelectedWrapper(tag, !tag.tag.isNullOrEmpty() && (tag.isSelected || tag.tag == selectedAlias), true)
        }?.toMutableList())
        // state 1 shows the list, state 4 shows the empty view
        if (tagAdapter.itemCount > 0) statusLayout.setState(1) else statusLayout.setState(
            4
        )
    }

    /**
     * With no bean this sends an empty alias and supplier id 0; the outcome arrives through
     * loadingFlag, not a return value.
     */
    private fun confirmSelection() = viewModel.queryChannelGoods(
        tagBean?.alias.orEmpty(),
        GoodsChannelType.COMMERCE.type,
        tagBean?.supplierId ?: 0L,
        tagAdapter.getCheckedLabels().map { it.tag }.toTypedArray(),
        false
    )

    override fun initViewBinding(): GoodsPopupTagBinding {
        return GoodsPopupTagBinding.inflate(layoutInflater)
    }

    /**
     * The callback reloads labels using the argument alias, not the picked one; the picked value
     * only affects which labels start checked.
     */
    private fun showSupplierPicker() = SupplierPickerLauncher.show(childFragmentManager) {
        initData()
        selectedAlias = it
    }

    /**
     * Checked labels are read again here, so toggles made after tapping confirm are included; the
     * callback runs before the dialog closes.
     */
    private fun submitSelection(success: Boolean) {
        if (success) {
            val label = tagAdapter.getCheckedLabels().map { it.tag }
            onTagsConfirmed(label)
            dismiss()
            if (label.isEmpty()) {
                ToastUtils.displayToast(StringIds.goods_tag_default)
            } else {
                ToastUtils.displayToast(StringIds.goods_title_select)
            }
        } else {
            ToastUtils.displayToast(StringIds.goods_network_error)
        }
    }

    override fun initData() {
        // A missing or differently typed argument leaves tagBean null, so labels are requested
        // with a null alias.
        arguments?.getSerializable(PARAM_DATA).let { tagBean = it as? GoodsDetailTagBean }
        viewModel.loadLabelsByName(tagBean?.alias)
        // Tracked with "0" when data is set up and with "1" on dismiss.
        GoodsDetailTracker.INSTANCE.trackTagLike("0", tagBean)
    }

    override fun initView() = viewBinding.run {
        // Tapping the outer layout or the icon closes without querying.
        contenetLayout.setOnClickListener { dismiss() }
        iconText.setOnClickListener { dismiss() }
        emptyText.setOnClickListener { showSupplierPicker() }
        titleText.setOnClickListener { confirmSelection() }
        tagList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = tagAdapter
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            DensityUtils.getDrawable(DividerDrawables.dividerDrawable)?.let {
                // Insets the divider 16dp on both sides; if the drawable is null the default
                // divider is kept.
                itemDecoration.setDrawable(InsetDrawable(it, DensityUtils.dpToPx(16), 0, DensityUtils.dpToPx(16), 0))
            }
            addItemDecoration(itemDecoration)
        }
        tagAdapter.setOnItemClickListener { _, _, position -> tagAdapter.toggleCheck(position) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                this.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                this.setDimAmount(0.5f)
            }
        }
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        GoodsDetailTracker.INSTANCE.trackTagLike("1", tagBean)
    }

    companion object {
        private const val PARAM_DATA = "DATA"
    }

    data class GoodsDetailTagBean(
        val alias: String = "",
        val isTakeUp: Boolean = false,
        val supplierId: Long = 0L
    ) : Serializable
}
