/*
 * Runs a cascading picker: tabs over a pager whose pages are PickerRecyclerView columns, one per
 * level of the chosen path. A click stores the item in dataList at its column's index, drops any
 * deeper choices and refreshes every column's checked row. If the item has children, the next
 * column is reused or created, shown, and filled from the DataProvider off the main thread.
 * Otherwise the whole path goes to onSelectionChanged. Tabs are then rebuilt from dataList, with a
 * hint tab added while a deeper level is expected.
 */
package com.youzan.wantui.widget.datapicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.LayoutRes
import io.reactivex.Observable
import unnamed.PickerItem
import unnamed.ResourceIds
import io.reactivex.schedulers.Schedulers

class PickerDataView : LinearLayout, PickerRecyclerView.OnItemClickListener {
    /**
     * Source of each column's options and receiver of the finished path; while null, no options
     * load and no selection is reported.
     */
    private var dataProvider: DataProvider<out PickerItem>? = null
    /**
     * The chosen path: index i holds the item picked in column i.
     */
    private var dataList: MutableList<PickerItem> = mutableListOf()
    /**
     * Columns in pager order; resetViews passes this list to the pager adapter, and showNextColumn
     * adds to it before notifying that adapter.
     */
    private val recyclerViews: MutableList<PickerRecyclerView> = mutableListOf()

    private var disposable: Disposable? = null

    interface DataProvider<T: PickerItem> {
        fun loadOptions(recyclerView: PickerRecyclerView, selectedData: PickerItem?, pageNo: Int, pageSize: Int): Observable<out List<T>>
        fun onSelectionChanged(selectedData: List<PickerItem>)
    }

    fun setOnDataPickerListener(dataProvider: DataProvider<out PickerItem>?) {
        this.dataProvider = dataProvider
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        View.inflate(context, LayoutRes.wantui_view_data_picker, this)
        setupListeners()
        resetViews()
    }

    private fun getDefaultTab() = PickerTabLayout.TabData(PickerTabLayout.TabState.HINT, "请选择")

    /**
     * Clears the path and all columns and gives the pager a new adapter over the empty column
     * list; no options are loaded here.
     */
    fun resetViews() {
        dataList.clear()
        recyclerViews.clear()
        findViewById<PickerDataViewPager>(ResourceIds.vp_picker_data).adapter = PickerDataSelectionAdapter(context, recyclerViews)
        // Starts with no selections or columns but a single hint tab.
        updateTabs(true)
    }

    /**
     * The column index comes from the pager adapter. The path is updated first so that the next
     * column and the final report both see the new item. The hint tab is kept only when the item
     * has children.
     */
    override fun onItemClick(recyclerView: PickerRecyclerView, itemView: View, position: Int, item: PickerItem) {
        findViewById<PickerDataViewPager>(ResourceIds.vp_picker_data).adapter?.let {
            val currentIndex = it.getItemPosition(recyclerView)

            updateData(currentIndex, item)

            val hasChild = item.hasChildren()
            if (hasChild) {
                showNextColumn(currentIndex, item)
            } else {
                dataProvider?.onSelectionChanged(dataList)
            }

            updateTabs(hasChild)
        }
    }

    /**
     * On an empty view, a call with currentIndex -1 and a null item creates column 0 and loads the
     * top-level options with a null parent.
     */
    fun showNextColumn(currentIndex: Int, item: PickerItem?) {
        val nextColumn: PickerRecyclerView
        // True when a column after currentIndex already exists: with 3 columns and a click in
        // column 0, 2 > 0, so column 1 is reused.
        if (recyclerViews.size - 1 > currentIndex) {
            // Refresh the current column and reuse the existing next one
            val currentIndexRV = recyclerViews[currentIndex]
            currentIndexRV.adapter?.notifyDataSetChanged()
            nextColumn = recyclerViews[currentIndex + 1]
        } else {
            nextColumn = PickerRecyclerView(context)
            nextColumn.setOnAreaItemClickListener(this@PickerDataView)
            recyclerViews.add(nextColumn)
        }
        findViewById<PickerDataViewPager>(ResourceIds.vp_picker_data).adapter?.notifyDataSetChanged()

        // Keeping as many offscreen pages as there are columns keeps every column attached while
        // the pager moves between them.
        findViewById<PickerDataViewPager>(ResourceIds.vp_picker_data).offscreenPageLimit  = recyclerViews.size

        findViewById<PickerDataViewPager>(ResourceIds.vp_picker_data).currentItem = currentIndex + 1

        // Loading is posted so the page switch above is applied before the request starts. A load
        // still running for an earlier click is cancelled first, so its late result cannot
        // overwrite a column; disposable keeps the latest one for disposeData.
        post{
            disposeData()
            disposable = loadData(nextColumn, item)
        }
    }

    fun disposeData(){
        disposable?.dispose()
    }

    private fun setupListeners() {
        findViewById<PickerDataViewPager>(ResourceIds.vp_picker_data).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // we don't care
            }

            override fun onPageScrollStateChanged(state: Int) {
                // we don't care
            }

            // Pages can outnumber tabs, for example a reused column beyond the current path, so a
            // page without a tab selects nothing.
            override fun onPageSelected(position: Int) {
                if (position < findViewById<PickerTabLayout>(ResourceIds.tab_picker).childCount) {
                    findViewById<PickerTabLayout>(ResourceIds.tab_picker).selectTab(position)
                }
            }
        })
        findViewById<PickerTabLayout>(ResourceIds.tab_picker).setOnTabClickListener(object : PickerTabLayout.OnTabClickListener {
            // Tab positions match column indices, so a tab click moves the pager to that column
            // and scrolls it to its checked row.
            override fun onTabClick(tabView: View, data: PickerTabLayout.TabData, position: Int) {
                findViewById<PickerDataViewPager>(ResourceIds.vp_picker_data).currentItem = position
                recyclerViews[position].scrollToSelected()
            }
        })
    }

    private fun loadData(recyclerView: PickerRecyclerView, parent: PickerItem?): Disposable? {
        // Always asks for the first page of up to 100 options. A failed load empties the column,
        // so a reused one keeps no options of an earlier path to be picked under this parent.
        return dataProvider?.loadOptions(recyclerView, parent, 1, 100)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                        { data -> recyclerView.setData(data) },
                        { _: Throwable -> recyclerView.setData(listOf()) }
                )
    }

    /**
     * Keeps only path entries up to finalIndex, so a new choice in an earlier column drops all
     * deeper ones.
     */
    private fun trimData(finalIndex: Int) {
        dataList = dataList.filterIndexed { index, _ -> index <= finalIndex }.toMutableList()
    }

    /**
     * The item replaces an existing entry, or is appended when the path is exactly currentIndex
     * long. Example: path [A, B, C] and a click on X in column 0 gives [X, B, C], which is then
     * trimmed to [X].
     */
    private fun updateData(currentIndex: Int, item: PickerItem) {
        if (dataList.size > currentIndex) {
            dataList[currentIndex] = item
        } else {
            dataList.add(item)
        }

        trimData(currentIndex)
        refreshRecyclerViews()
    }

    /**
     * Columns beyond the path get no selection.
     */
    private fun refreshRecyclerViews() {
        for (i in 0 until recyclerViews.size) {
            if (dataList.size > i) {
                recyclerViews[i].setSelectedData(dataList[i])
            } else {
                recyclerViews[i].setSelectedData(null)
            }
        }
    }

    /**
     * One selected tab per path item, titled with its name, plus the hint tab when hasNewTab is
     * true; setTabs replaces the whole row.
     */
    private fun updateTabs(hasNewTab: Boolean) {
        val tabs = mutableListOf<PickerTabLayout.TabData>()
        for (i in 0 until dataList.size) {
            tabs.add(PickerTabLayout.TabData(PickerTabLayout.TabState.SELECTED, dataList[i].name))
        }
        if (hasNewTab) {
            tabs.add(getDefaultTab())
        }
        findViewById<PickerTabLayout>(ResourceIds.tab_picker).setTabs(tabs)
    }

    fun setMaxEms(maxEms: Int) {
        findViewById<PickerTabLayout>(ResourceIds.tab_picker).setMaxEms(maxEms)
    }
}
