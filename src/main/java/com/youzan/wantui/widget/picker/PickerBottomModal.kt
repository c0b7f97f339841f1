/*
 * Shows a bottom sheet dialog with a title, a PickerView in single or multi-select mode, a close
 * icon and a confirm button. Close reports onCancel to selectionListener, and confirm reports the
 * PickerView's selected data through onSelected; both then dismiss. When a data provider and a
 * non-zero page size are both present, a refresh layout fetches the list through the provider on
 * open and appends further pages on load-more. Otherwise items is shown as given. The window is
 * pinned to the bottom at full width and is at most 80 percent of the screen height.
 */
package com.youzan.wantui.widget.picker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.youzan.wantui.YzDialogFragment
import com.youzan.wantui.widget.LoadingButton
import com.youzan.wantui.widget.YzRefreshLayout
import unnamed.DataProvider
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.PickerItem
import unnamed.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.SelectionListener

class PickerBottomModal : YzDialogFragment() {

    /**
     * These public fields are read in onCreateView, so they must be set before the dialog's view
     * is created.
     */
    var title: String = ""
    var selectMode: PickerMode = PickerMode.SINGLE
    var items: MutableList<PickerItem> = arrayListOf()
    internal var cancelable: Boolean = true
    var selectionListener : SelectionListener? = null
    var customHeight:Float? = null
    companion object
    private var dataProvider: DataProvider<PickerItem>? = null
    private var pageSize = 0
    private var currentPage = 0
    private fun applyWindowSize() {
        val window = dialog!!.window ?: return
        val windowManager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Example: a 2000px tall display gives 1600; a customHeight of 1200 is kept, while 1800, 0
        // or null all fall back to 1600.
        val maxHeight = displayMetrics.heightPixels * 0.8f
        var resultHeight = customHeight ?: maxHeight
        if (resultHeight > maxHeight || resultHeight <= 0){
            resultHeight = maxHeight
        }


        val attributes = window.attributes
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, 0)
        window.setWindowAnimations(R.style.windowAnimations)
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = resultHeight.toInt()
        window.attributes = attributes
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.picker_modal_layout, container, false)
        val closeIcon = view.findViewById<ImageView>(R.id.pickerCloseIcon)
        closeIcon.setOnClickListener {
            selectionListener?.onCancel(this)
            dismissAllowingStateLoss()
        }
        val titleText = view.findViewById<TextView>(R.id.pickerTitleText)
        titleText.text = title
        val confirmButton = view.findViewById<LoadingButton>(R.id.confirmButton)
        // The confirm button appears in MULTITERM mode, and in SINGLE mode when cancelable. A non-cancelable single
        // picker confirms on the item tap itself (see SelectionClickListener).
        confirmButton.visibility = if (selectMode == PickerMode.MULTITERM || cancelable) View.VISIBLE else View.GONE
        confirmButton.setOnClickListener { confirm() }
        val pickerView = view.findViewById<PickerView>(R.id.pickerView)
        pickerView.setMode(selectMode)
        pickerView.setData(items)
        // Enabled only while something is selected; the click listener and the refresh handler
        // keep this in step.
        confirmButton.isEnabled = !pickerView.selectedData.isEmpty()
        // Cancel support follows the same rule as the confirm button's visibility.
        pickerView.setIsSupportCancel(selectMode == PickerMode.MULTITERM || cancelable)
        pickerView.setOnItemClickListener(SelectionClickListener(pickerView,this,confirmButton))
        val refreshLayout = view.findViewById<YzRefreshLayout>(R.id.refreshLayout)
        // Paging needs both a provider and a page size; if either is missing, pull-to-refresh and
        // load-more are both turned off.
        if (pageSize == 0 || dataProvider == null){
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setEnableRefresh(false)
        }else {
            // Load-more pages start at 1, because the list on open comes from onRefresh.
            currentPage = 1
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
                override fun onLoadMore(layout: RefreshLayout) {
                    dataProvider?.apply {
                        // The post-increment passes the current page and then advances it, so
                        // successive load-mores request pages 1, 2, 3 and so on; a null result
                        // leaves items unchanged.
                        this.loadPage( currentPage++ , pageSize)?.also { result->
                            if (result.isEmpty()){
                                refreshLayout.setNoMoreData(true)
                            }else {
                                items.addAll(result)
                                pickerView.setData(items)
                                refreshLayout.finishLoadMore()
                            }
                        }
                    }
                }

                // The refreshed result replaces what is shown and becomes items. A
                // later load-more appends to items and shows that list again.
                override fun onRefresh(layout: RefreshLayout) {
                    dataProvider?.apply {
                        this.onRefresh()?.also { result->
                            items = result.toMutableList()
                            pickerView.setData(result)
                            confirmButton.isEnabled = !pickerView.selectedData.isEmpty()
                            refreshLayout.finishRefresh()
                        }
                    }
                }
            })
            // Triggers onRefresh, which fills the picker when the dialog opens.
            refreshLayout.autoRefresh()
        }
        applyWindowSize()
        return view
    }

    fun confirm(){
        // view!! requires the dialog view to exist; this is called from the confirm button and,
        // for a non-cancelable single picker, from SelectionClickListener.
        selectionListener?.onSelected(this,view!!.findViewById<PickerView>(R.id.pickerView).selectedData)
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
