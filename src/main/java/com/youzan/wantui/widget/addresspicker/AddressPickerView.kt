/*
 * Lets the user drill down a tree of Address items one level per page, using a ViewPager of
 * AreaRecyclerView pages kept in step with an AreaTabLayout row of tabs. Setting addressDatas
 * calls reload, which rebuilds the page list with one page for the top level. A row click on page
 * index records the choice in selectedAddresses and drops deeper choices. It then either opens or
 * reuses the next page for the children or, when there are none, reports the full path to
 * onAddressPickerListener. Page swipes highlight the matching tab, and tab clicks move the pager
 * and scroll that page to its chosen row.
 */
package com.youzan.wantui.widget.addresspicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import unnamed.LayoutRes4
import unnamed.ResourceIds4

/**
 *
 * 这是一个地区选择器
 *
 */
class AddressPickerView : LinearLayout {

    interface OnAddressPickerListener {
        fun onAddressesSelected(addresses: MutableList<Address>)
    }

    /**
     * One page per level, shared by reference with AddressSelectionAdapter, so adding or removing
     * pages here changes the pager's pages once it is notified.
     */
    private val areaViews = mutableListOf<AreaRecyclerView>()

    /**
     * Chosen address per level, index 0 being the top level; a pick at level i drops every entry
     * after i.
     */
    private var selectedAddresses: MutableList<Address> = mutableListOf()

    var onAddressPickerListener: OnAddressPickerListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private var viewCache: HashMap<Int, View>? = null

    private fun initView() {
        // The listeners set up next look up viewPager and tabLayout, so the layout must be
        // inflated first.
        View.inflate(context, LayoutRes4.addressPickerLayout, this)
        setupPageAndTabListeners()
        reload()
    }

    private fun setupPageAndTabListeners() {
        findCachedView<ViewPager>(ResourceIds4.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the highlighted tab in step when the user swipes between pages.
                val tabLayout = findCachedView<AreaTabLayout>(ResourceIds4.tabLayout)
                tabLayout.selectTab(position)
            }

        })
        val tabLayout = findCachedView<AreaTabLayout>(ResourceIds4.tabLayout)
        tabLayout.setOnTabClickListener(object: AreaTabLayout.OnTabClickListener {
            override fun onTabClick(v: View, tab: AreaTabLayout.AreaTab, position: Int) {
                val viewPager = findCachedView<ViewPager>(ResourceIds4.viewPager)
                viewPager.currentItem = position
                // Relies on the clicked tab having a page at the same index in areaViews.
                val areaView = areaViews[position]
                areaView.scrollToSelected()
            }
        })
    }

    private fun reload() {
        // Order matters: resetAdapter leaves exactly one empty page, which the listener and the
        // top-level data are then attached to.
        resetAdapter()
        setupAreaClickListener(0)
        syncFirstArea()
    }

    private fun trimSelectedAddresses(index: Int) {
        // Keeps entries 0..index, e.g. [province, city, district] trimmed at index 0 leaves
        // [province].
        selectedAddresses = selectedAddresses.filterIndexed { i, _ -> i <= index }
                .toMutableList()
    }

    private fun setSelectedAddress(index: Int, address: Address) {
        // Overwrites the choice at this level if one exists, otherwise appends; with index 1 and a
        // list of size 1 the new address lands at 1.
        if (selectedAddresses.size>index) {
            selectedAddresses[index] = address
        } else {
            selectedAddresses.add(address)
        }
        trimSelectedAddresses(index)
        // Pushes the new path to every page, so each page shows its own level's pick and deeper
        // pages show none.
        syncSelectedAreas()
    }

    private fun syncSelectedAreas() {
        for (index in areaViews.indices) {
            if (selectedAddresses.size>index) {
                areaViews[index].setSelectedArea(selectedAddresses[index])
            } else {
                areaViews[index].setSelectedArea(null)
            }
        }
    }


    private fun setupAreaClickListener(index: Int) {
        // Each page gets its own listener that captures its level index, which is why a listener
        // is attached whenever a page is filled with children.
        areaViews[index].onAreaItemClickListener = object : AreaRecyclerView.OnAreaItemClickListener {
            override fun onItemClick(view: View, address: Address) {
                setSelectedAddress(index, address)
                val curAreas = address.childAddress
                // Elvis binds tighter than ==, so a null and an empty child list both count as the
                // last level.
                val isLast = curAreas?.size ?: 0 == 0
                if (!isLast) {
                    // Ensures a page exists at index + 1 before it is filled on the next line.
                    refreshAreaPages(index, address)
                    areaViews[index + 1].areas = address.childAddress
                    setupAreaClickListener(index + 1)
                    val viewPager = findCachedView<ViewPager>(ResourceIds4.viewPager)
                    viewPager.currentItem = index + 1
                } else {
                    val viewPager = findCachedView<ViewPager>(ResourceIds4.viewPager)
                    // At a leaf the pager stays on this page and the listener receives the
                    // selectedAddresses list itself.
                    viewPager.currentItem = index
                    onAddressPickerListener?.onAddressesSelected(selectedAddresses)
                }
                // Adds the hint tab only while a further level remains to be chosen.
                updateTabs(!isLast)
            }
        }
    }

    private fun updateTabs(appendHint: Boolean) {
        val tabs = ArrayList<AreaTabLayout.AreaTab>()
        for (i in 0 until selectedAddresses.size) {
            // Each selected address needs a non-null name, or !! throws.
            tabs.add(AreaTabLayout.AreaTab(AreaTabLayout.TabState.SELECTED, selectedAddresses[i].name!!))
        }
        if(appendHint){
            tabs.add(AreaTabLayout.getHintTab())
        }
        val tabLayout = findCachedView<AreaTabLayout>(ResourceIds4.tabLayout)
        tabLayout.setTabs(tabs)
    }

    private fun syncFirstArea() {
        // Null or empty data leaves page 0 with whatever areas it had, which after resetAdapter is
        // none.
        if (areaViews.size >= 1 && (addressDatas?.size ?: 0) >= 1) {
            areaViews[0].areas = addressDatas
        }
        updateTabs(true)
    }


    private fun refreshAreaPages(index: Int, address: Address?) {
        // If a page already exists after index, that page is reused and only refreshed, and any
        // deeper pages are removed. Otherwise one empty page is appended for the next level.
        if (areaViews.size - 1 > index) {
            // Trims down to index + 2 pages: with 4 pages and index 0, pages 3 and 2 go and pages
            // 0 and 1 stay, page 1 then receiving the new children.
            while (areaViews.size - 2 > index) {
                areaViews.removeAt(areaViews.size - 1)
            }
            val rv = areaViews[index]
            rv.adapter?.notifyDataSetChanged()
        } else {
            val rv = AreaRecyclerView(context)
            areaViews.add(rv)
        }
        val viewPager = findCachedView<ViewPager>(ResourceIds4.viewPager)
        // AddressSelectionAdapter returns POSITION_NONE for removed pages, so this drops them from
        // the pager and adds any new one.
        viewPager.adapter?.notifyDataSetChanged()
        // Keeps every level's page alive, so none is rebuilt when swiping back.
        viewPager.offscreenPageLimit = areaViews.size

    }


    private fun resetAdapter() {
        // A new adapter is built over the emptied list, then refreshAreaPages(0, null) appends the
        // single top-level page.
        areaViews.clear()
        val viewPager = findCachedView<ViewPager>(ResourceIds4.viewPager)
        viewPager.adapter = AddressSelectionAdapter(context, areaViews)
        refreshAreaPages(0, null)
    }


    // Looks a view up by id once and keeps it for later calls
    private inline fun <reified T : View> findCachedView(id: Int): T {
        if(viewCache==null){
            viewCache = HashMap()
        }
        // On a miss the view is found by id and stored; the cast to T throws if the view has
        // another type.
        return (viewCache?.get(id) ?: findViewById<View>(id).apply {
            viewCache?.put(id, this)
        }) as T
    }

    var addressDatas: MutableList<Address>? = null
        set(value) {
            field = value
            // Every assignment rebuilds the pages from level 0.
            reload()
        }


}
