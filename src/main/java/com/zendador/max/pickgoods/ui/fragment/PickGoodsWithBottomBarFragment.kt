/*
 * Wraps a child PickGoodsFragment under a bottom bar whose layout depends on the PickGoodsConfig
 * passed through newInstance. initView first reads that config from the arguments, then sets up
 * the single-pick, select-all or plain-submit controls, and last creates and attaches the child.
 * Every press of a confirm control runs confirmPick, which checks the selection, posts a finish
 * event and closes the activity. updatePickGoodsCountEvent refreshes the count label and the
 * select-all toggle from the child's current state.
 */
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
import unnamed.AppEventBus
import unnamed.DensityUtils
import unnamed.IdResourceIds
import unnamed.PickGoodsContract
import unnamed.R
import unnamed.ToastUtils

/**
 * Hosts the pick-goods list in a child fragment and forwards every PickGoodsContract call to it;
 * before initView runs, each call returns an empty or default result.
 */
class PickGoodsWithBottomBarFragment : GuangBaseFragment<PickGoodsFragmentPickGoodsWithBottomBarBinding>(), PickGoodsContract {

    /**
     * Holds a default config until initView replaces it with the one from the arguments, so the
     * click handlers only see the real settings.
     */
    private var config = PickGoodsConfig()
    /**
     * Stays null until the end of initView, so every forwarded call returns an empty map, false or
     * 0 before then.
     */
    private var contentFragment: PickGoodsContract? = null

    companion object {
        fun newInstance(config: PickGoodsConfig) = PickGoodsWithBottomBarFragment().apply {
            // Stores the config under the key "config", the same key initView reads back with
            // getSerializable.
            arguments = bundleOf("config" to config)
        }
    }

    override fun getSelectedGoods(): LinkedHashMap<String, PickGoodsInfo> {
        return contentFragment?.getSelectedGoods() ?: LinkedHashMap()
    }

    override fun refresh() {
        contentFragment?.refresh()
    }

    override fun selectAll(isAllSelected: Boolean) {
        // The selected state of priceText acts as the select-all toggle, which the click handler
        // in initView reads to decide which way to switch.
        viewBinding.priceText.isSelected = isAllSelected
        contentFragment?.selectAll(isAllSelected)
    }

    override fun isAllSelected() = contentFragment?.isAllSelected() ?: false

    override fun countUnselected() = contentFragment?.countUnselected() ?: 0

    override fun search(title: String) {
        contentFragment?.search(title)
    }

    override fun initViewBinding() = PickGoodsFragmentPickGoodsWithBottomBarBinding.inflate(layoutInflater)

    override fun initView() {
        arguments?.apply {
            config = getSerializable("config") as PickGoodsConfig
        }
        // In single-pick mode the main bar is hidden and only confirmButton is shown.
        viewBinding.mainContainer.isVisible = !config.singlePick
        if (config.showSelectALl) {
            viewBinding.selectGroup.isVisible = true
            viewBinding.submitBtn.isVisible = false
            // Starts from the size of aliasList, or 0 when it is null; updatePickGoodsCountEvent
            // later replaces this with the current selection size.
            viewBinding.selectBtn.text = DensityUtils.getString(R.string.max_270122, config.aliasList?.size ?: 0)
            viewBinding.priceText.setOnClickListener {
                if (!viewBinding.priceText.isSelected) {
                    // selecting all must not exceed the configured maximum
                    if (getSelectedGoods().size + countUnselected() > config.pickMaxCount) {
                        // With 3 selected, 8 unselected and pickMaxCount 10, the total is 11,
                        // which is more than 10, so the toast shows and nothing changes.
                        ToastUtils.showToast(DensityUtils.getString(R.string.max_270104, config.pickMaxCount))
                    } else {
                        selectAll(true)
                    }
                } else {
                    // Pressing the toggle while it is already selected clears the whole selection.
                    selectAll(false)
                }
            }
            viewBinding.selectBtn.setOnClickListener {
                confirmPick()
            }
        } else {
            viewBinding.selectGroup.isVisible = false
            viewBinding.submitBtn.isVisible = true
            viewBinding.submitBtn.text = DensityUtils.getString(R.string.max_270122, config.aliasList?.size ?: 0)
            viewBinding.submitBtn.setOnClickListener {
                confirmPick()
            }
        }
        viewBinding.confirmButton.isVisible = config.singlePick
        viewBinding.confirmButton.setOnClickListener {
            confirmPick()
        }
        val pickGoodsFragment = PickGoodsFragment.newInstance(config)
        contentFragment = pickGoodsFragment
        // contentFragment is assigned before this commit, so later calls forward to the new child;
        // commitAllowingStateLoss still commits after the state has been saved.
        childFragmentManager.beginTransaction().replace(IdResourceIds.fragmentContainer, pickGoodsFragment, "PickGoodsWithBottomBarFragment").commitAllowingStateLoss()
    }

    // Posts the picked goods as a finish event and closes the page.
    fun confirmPick() {
        val pickedGoods = getSelectedGoods()
        if (pickedGoods.isNullOrEmpty()) {
            ToastUtils.showToastRes(R.string.max_270108);
            return
        }
        // Copies the entries into a new LinkedHashMap, keeping their order, so the posted event
        // carries its own map.
        val result = LinkedHashMap<String, PickGoodsInfo>()
        pickedGoods.forEach {
            result[it.key] = it.value
        }
        // A sticky post keeps the event on the bus, so a subscriber that registers later still
        // receives it.
        if (config.isSearchPage) {
            AppEventBus.INSTANCE.postSticky(FinishPickGoodsSearchEvent(result))
        } else {
            AppEventBus.INSTANCE.post(FinishPickGoodsEvent(result))
        }
        requireActivity().finish()
    }

    /**
     * Runs on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePickGoodsCountEvent(ignore: UpdatePickGoodsCountEvent) {
        // Updates whichever count label is showing: selectBtn in select-all mode, submitBtn
        // otherwise.
        if (viewBinding.selectBtn.isVisible) {
            viewBinding.selectBtn.text = DensityUtils.getString(R.string.max_270122, getSelectedGoods().size)
        } else {
            viewBinding.submitBtn.text = DensityUtils.getString(R.string.max_270122, getSelectedGoods().size)
        }
        viewBinding.priceText.isSelected = isAllSelected()
    }

    override fun initData() {
    }
}
