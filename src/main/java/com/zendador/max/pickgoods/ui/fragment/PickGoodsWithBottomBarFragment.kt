package com.zendador.max.pickgoods.ui.fragment

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.zendador.max.common.ui.GuangBaseFragment
import com.zendador.max.pickgoods.data.PickGoodsConfig
import com.zendador.max.pickgoods.data.PickGoodsInfo
import com.zendador.max.pickgoods.data.event.FinishPickGoodsEvent
import com.zendador.max.pickgoods.data.event.FinishPickGoodsSearchEvent
import com.zendador.max.pickgoods.data.event.UpdatePickGoodsCountEvent
import com.zendador.max.pickgoods.databinding.PickGoodsFragmentPickGoodsWithBottomBarBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DensityUtils
import unnamed.EventBusHelper
import unnamed.IdResourceIds
import unnamed.PickGoodsSelection
import unnamed.R
import unnamed.ToastUtils

/**
 * Hosts the pick-goods list in a child fragment and forwards every PickGoodsSelection call to it;
 * before initView runs, each call returns an empty or default result.
 */
class PickGoodsWithBottomBarFragment : GuangBaseFragment<PickGoodsFragmentPickGoodsWithBottomBarBinding>(), PickGoodsSelection {

    private var config = PickGoodsConfig()
    private var contentFragment: PickGoodsSelection? = null

    companion object {
        fun newInstance(config: PickGoodsConfig) = PickGoodsWithBottomBarFragment().apply {
            arguments = bundleOf("config" to config)
        }
    }

    override fun getPickedGoods(): LinkedHashMap<String, PickGoodsInfo> {
        return contentFragment?.getPickedGoods() ?: LinkedHashMap()
    }

    override fun clearSelection() {
        contentFragment?.clearSelection()
    }

    override fun setAllSelected(isAllSelected: Boolean) {
        // The toggle's selected state is set before forwarding, so the view reflects the request
        // even while contentFragment is null.
        viewBinding.priceText.isSelected = isAllSelected
        contentFragment?.setAllSelected(isAllSelected)
    }

    override fun isAllSelected() = contentFragment?.isAllSelected() ?: false

    override fun getPickedCount() = contentFragment?.getPickedCount() ?: 0

    override fun removeGoods(goodsId: String) {
        contentFragment?.removeGoods(goodsId)
    }

    override fun initViewBinding() = PickGoodsFragmentPickGoodsWithBottomBarBinding.inflate(layoutInflater)

    override fun initView() {
        arguments?.apply {
            // The cast fails if the "config" argument is missing or of another type; with no
            // arguments at all, the default PickGoodsConfig stays.
            config = getSerializable("config") as PickGoodsConfig
        }
        // In single-pick mode the whole bottom bar is hidden and the separate confirm button is
        // used instead.
        viewBinding.bottomBar.isVisible = !config.singlePick
        if (config.showSelectALl) {
            viewBinding.selectGroup.isVisible = true
            viewBinding.submitButton.isVisible = false
            viewBinding.cancelButton.text = DensityUtils.getString(R.string.max_270122, config.aliasList?.size ?: 0)
            viewBinding.priceText.setOnClickListener {
                if (!viewBinding.priceText.isSelected) {
                    // selecting all must not exceed the configured maximum
                    if (getPickedGoods().size + getPickedCount() > config.pickMaxCount) {
                        ToastUtils.showToast(DensityUtils.getString(R.string.max_270104, config.pickMaxCount))
                    } else {
                        setAllSelected(true)
                    }
                } else {
                    setAllSelected(false)
                }
            }
            viewBinding.cancelButton.setOnClickListener {
                confirmPick()
            }
        } else {
            viewBinding.selectGroup.isVisible = false
            viewBinding.submitButton.isVisible = true
            viewBinding.submitButton.text = DensityUtils.getString(R.string.max_270122, config.aliasList?.size ?: 0)
            viewBinding.submitButton.setOnClickListener {
                confirmPick()
            }
        }
        viewBinding.confirmButton.isVisible = config.singlePick
        viewBinding.confirmButton.setOnClickListener {
            confirmPick()
        }
        // contentFragment is assigned before the transaction commits, so calls forwarded right
        // after this point already reach the new child.
        val pickGoodsFragment = PickGoodsFragment.newInstance(config)
        contentFragment = pickGoodsFragment
        // commitAllowingStateLoss lets the replace go through even after state is saved, at the
        // cost of the transaction being lost if the fragment is later restored.
        childFragmentManager.beginTransaction().replace(IdResourceIds.fragmentContainer, pickGoodsFragment, "PickGoodsWithBottomBarFragment").commitAllowingStateLoss()
    }

    // Posts the picked goods as a finish event and closes the page.
    fun confirmPick() {
        val pickedGoods = getPickedGoods()
        if (pickedGoods.isNullOrEmpty()) {
            ToastUtils.showToastRes(R.string.max_270108);
            return
        }
        // The picked goods are copied into a new map so the event does not hold the child's own
        // map.
        val result = mutableMapOf<String, PickGoodsInfo>()
        pickedGoods.forEach {
            result[it.key] = it.value
        }
        // The search page gets a sticky post so a subscriber registering after this activity
        // finishes still receives the result.
        if (config.isSearchPage) {
            EventBusHelper.instance.get().postSticky(FinishPickGoodsSearchEvent(result))
        } else {
            EventBusHelper.instance.post(FinishPickGoodsEvent(result))
        }
        requireActivity().finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePickGoodsCountEvent(ignore: UpdatePickGoodsCountEvent) {
        // Whichever of the two buttons is showing carries the count, matching the branch chosen in
        // initView.
        if (viewBinding.cancelButton.isVisible) {
            viewBinding.cancelButton.text = DensityUtils.getString(R.string.max_270122, getPickedGoods().size)
        } else {
            viewBinding.submitButton.text = DensityUtils.getString(R.string.max_270122, getPickedGoods().size)
        }
        // Keeps the select-all toggle in step with the child after each count change.
        viewBinding.priceText.isSelected = isAllSelected()
    }

    override fun initData() {
    }
}
