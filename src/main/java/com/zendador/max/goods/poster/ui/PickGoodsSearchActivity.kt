/*
 * Lets the user pick goods by typing a keyword or tapping a label tag, switching between a label
 * panel (scrollView) and a result area (containerLayout) that holds a picking fragment. initView
 * reads the config extra, forces single picking, installs the fragment and wires up the search
 * field, close button and tag layout. initData sets a presenter state on the label panel and
 * requests labels. startObserve refills the tag list and changes the presenter state when labels
 * arrive. The fragment is driven only through search(), on a keyword or tag, and refresh(), when
 * the field regains focus.
 */
package com.zendador.max.goods.poster.ui

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo


import com.google.android.flexbox.FlexboxLayout
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.goods.databinding.GoodsActivityPickGoodsSearchBinding
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.pickgoods.data.PickGoodsConfig
import com.zendador.max.pickgoods.ui.fragment.PickGoodsWithBottomBarFragment
import com.zendador.max.widget.flextbox.TagFlexboxLayout

import unnamed.GoodsLabelAdapter
import unnamed.PickGoodsContract
import unnamed.SkeletonFactory
import unnamed.StateViewFactory
import unnamed.ViewIds
import unnamed.KeyboardUtils

/**
 * 做海报 选品搜索
 */
class PickGoodsSearchActivity : GuangBaseActivity<GoodsActivityPickGoodsSearchBinding>() {

    private val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)
    private val labelItems = arrayListOf<GoodsLabelInfoItem>() // 标签内容
    private var tagAdapter: GoodsLabelAdapter? = null // 标签适配器
    private var pickGoodsFragment: PickGoodsContract? = null // 海报的选品列表 Fragment
    private var config = PickGoodsConfig()
    /**
     * Built lazily on first access, attaching a skeleton presenter to the label panel scrollView.
     */
    private val searchPresenter by lazy {
        SkeletonFactory.create(StateViewFactory()).attach(viewBinding.scrollView)
    }

    override fun initData() {
        searchPresenter.showState(3)
        viewModel.loadLabelsByName(null)

        KeyboardUtils.showKeyboard(viewBinding.searchEditText, 200L)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hides the keyboard when a touch falls outside the focused view; the event is still
        // dispatched normally afterwards.
        KeyboardUtils.hideKeyboardIfTouchOutside(ev, currentFocus, false)
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        if (intent != null) {
            val serializeData = intent.getSerializableExtra("config") as? PickGoodsConfig
            serializeData?.apply {
                // Forces single picking on a passed config; if the extra is missing or is not a
                // PickGoodsConfig, the default config is kept unchanged.
                config = this.copy(singlePick = true)
            }

            val fragment = PickGoodsWithBottomBarFragment.newInstance(config)
            pickGoodsFragment = fragment
            // Without an intent no fragment is created, so the later search and refresh calls do
            // nothing.
            supportFragmentManager.beginTransaction().replace(ViewIds.searchResultContainer, fragment, "PickGoodsSearchActivity").commitAllowingStateLoss()
        }

        viewBinding.searchEditText.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed; a blank or whitespace-only keyword leaves the label panel shown and
                // triggers no search.
                val keyword = viewBinding.searchEditText.text?.trim()

                // 搜索关键词非空才能出结果
                if (keyword?.isNotEmpty() == true) {
                    KeyboardUtils.hideKeyboard(view)

                    viewBinding.containerLayout.visibility = View.VISIBLE
                    viewBinding.scrollView.visibility = View.GONE
                    pickGoodsFragment?.search(keyword.toString())
                }
            }
            // Returns true for every action, so the editor action is consumed even when it is not
            // a search or the keyword is blank.
            return@setOnEditorActionListener true
        }

        // Regaining focus brings the label panel back and refreshes the fragment, undoing the view
        // swap done by a search.
        viewBinding.searchEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                viewBinding.containerLayout.visibility = View.GONE
                viewBinding.scrollView.visibility = View.VISIBLE
                pickGoodsFragment?.refresh()
            }
        }

        viewBinding.textView.setOnClickListener {
            finish()
        }

        viewBinding.tagLayout.apply {
            // Only one tag can be selected at a time.
            setMaxSelectCount(1)
            // Built on labelItems, which startObserve later refills in place before calling
            // notifyDataChanged.
            tagAdapter = GoodsLabelAdapter(labelItems)
            setAdapter(tagAdapter!!)
            setOnTagClickListener(object : TagFlexboxLayout.OnTagClickListener {
                override fun onTagClick(view: View?, position: Int, parent: FlexboxLayout?) {
                    // If getItem returns null, the field is cleared and search runs with an empty
                    // string.
                    tagAdapter?.getItem(position).apply {
                        viewBinding.searchEditText.setText(this?.tag)
                        viewBinding.containerLayout.visibility = View.VISIBLE
                        viewBinding.scrollView.visibility = View.GONE
                        pickGoodsFragment?.search(this?.tag ?: "")
                    }
                }
            })
        }
    }

    override fun startObserve() {
        super.startObserve()
        viewModel.labelList.observe(this) { list ->

            // 标签列表
            searchPresenter.showState(1)
            // A null or empty list keeps the previous tags, though the presenter state has already
            // changed.
            if (!list.isNullOrEmpty()) {
                labelItems.clear()
                labelItems.addAll(list)
                tagAdapter?.notifyDataChanged()
            }
        }
    }

    override fun initViewBinding(): GoodsActivityPickGoodsSearchBinding {
        return GoodsActivityPickGoodsSearchBinding.inflate(layoutInflater)
    }

    companion object
}
