/*
 * Shows a bottom sheet of carriage templates and hands the tapped one back to its caller. show
 * stores the current template id in the arguments and the callback in a field. initView reads the
 * id into the adapter, wires the clicks and observes the view model's list, and initData then
 * starts the load that fills it.
 */
package com.zendador.max.goods.publish.widget.popup

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.max.common.ui.GuangBaseDialogFragment
import com.zendador.max.goods.databinding.GoodsItemPopupCarriageBinding
import com.zendador.max.goods.databinding.GoodsPopupCarriageTempBinding
import com.zendador.max.goods.publish.data.GoodsCarriageBeanItem
import com.zendador.max.goods.publish.data.GoodsType
import com.zendador.max.goods.publish.vm.GuangShopVM
import unnamed.ViewIds

/**
 * The bottom popup of the publish form's freight row: the shop's carriage templates, the current
 * one checked; a tapped template goes to the row's action and closes the popup.
 */
class GuangShopCarriageTempPopup : GuangBaseDialogFragment<GoodsPopupCarriageTempBinding>() {

    /**
     * A view model scoped to this dialog, so the list is fetched again each time the popup opens.
     */
    private val vm: GuangShopVM by viewModels()

    /**
     * Set only by show and kept outside the arguments, so a popup the system recreates has no
     * action and a tap only dismisses it.
     */
    private var action: ((GoodsCarriageBeanItem) -> Unit)? = null

    private val adapter = CarriageAdapter()

    override fun initViewBinding(): GoodsPopupCarriageTempBinding =
        GoodsPopupCarriageTempBinding.inflate(layoutInflater)

    override fun initView() {
        // A missing argument, or no arguments at all, leaves no row checked.
        adapter.checkedId = arguments?.getSerializable(KEY_TEMPLATE_ID) as Long?
        viewBinding.closeIcon.setOnClickListener { dismiss() }
        viewBinding.listContainer.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.listContainer.adapter = adapter
        // The action runs before dismiss and reads the item by position from the adapter's current
        // data.
        adapter.setOnItemClickListener { _, _, position ->
            action?.invoke(adapter.data[position])
            dismiss()
        }
        // Each list posted replaces the rows; the observer is tied to the dialog's view lifecycle.
        vm.carriageList.observe(viewLifecycleOwner) { adapter.setList(it) }
    }

    override fun initData() {
        vm.loadCarriageTemplatesOfType(true, GoodsType.GOODS_ACTIVITY.type)
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    private class CarriageAdapter :
        BaseQuickAdapter<GoodsCarriageBeanItem, BaseViewHolder>(ViewIds.goods_item_popup_carriage) {
        /**
         * Set once before the list loads; convert compares it with each row's templateId.
         */
        var checkedId: Long? = null

        override fun convert(holder: BaseViewHolder, item: GoodsCarriageBeanItem) {
            val binding = GoodsItemPopupCarriageBinding.bind(holder.itemView)
            binding.textView.text = item.name
            // The regions without free shipping, joined with a full-width comma; a null list
            // leaves the text null.
            binding.lineSpaceText.text = item.notFreeShipRegion?.joinToString("、")
            // The null check keeps a missing checked id from matching any row.
            binding.checkBox.isChecked = checkedId != null && checkedId == item.templateId
        }
    }

    companion object {
        /**
         * The key show writes the id under and initView reads it back from.
         */
        private const val KEY_TEMPLATE_ID = "giftTemplateId"

        fun show(manager: FragmentManager, giftTemplateId: Long?, action: (GoodsCarriageBeanItem) -> Unit) {
            val popup = GuangShopCarriageTempPopup()
            // A null id is stored as well, so the key is present even when nothing is checked.
            popup.arguments = Bundle().apply { putSerializable(KEY_TEMPLATE_ID, giftTemplateId) }
            popup.action = action
            popup.show(manager, "GuangShopCarriageTempPopup")
        }
    }
}
