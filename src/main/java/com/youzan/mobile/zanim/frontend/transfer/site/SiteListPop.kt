/*
 * Shows the sites in a popup list, loading them page by page, and closes once a site is picked.
 * The init block inflates the layout and wires a RecyclerView to a SiteListAdapter. It draws 1px
 * dividers between rows and feeds the adapter PagedLists built from SiteDataSourceFactory. It
 * observes three LiveData streams tied to the activity's lifecycle: the paged sites, the chosen
 * site, which dismisses the popup, and the site count, which sets the list's height. The context
 * must be a TransferCustomerActivity, because init casts it to one.
 */
package com.youzan.mobile.zanim.frontend.transfer.site

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.transfer.TransferCustomerActivity

/**
 * 站点列表
 */
class SiteListPop(val context: Context) : PopupWindow(context) {
    private var sitePagedListLiveData: LiveData<PagedList<SiteEntity>>
    /**
     * Used three times: as the page size, as the first-load hint, and as the site count at which
     * the list gets a fixed height.
     */
    private val PAGE_SIZE = 7   // 只有大于一页的时候设置固定高度
    /**
     * A height in dp, turned into pixels with the screen density when the fixed height applies.
     */
    private val HEIGHT_IN_DP = 308 //每一页item的高度

    init {
        val factory = SiteDataSourceFactory(context)
        val rootView = LayoutInflater.from(context).inflate(R.layout.zanim_popup_window_sile_list, null, false)
        val rv = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = SiteListAdapter(context)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        val sectionHeaderDecoration = object : RecyclerView.ItemDecoration() {
            val mDivider: ColorDrawable = ColorDrawable(Color.parseColor("#e5e5e5"))

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Reserves 1px above every row, and onDraw paints the divider into that gap.
                outRect.set(0, 1, 0, 0)
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // The divider starts 15px past the left padding and runs to the right padding, so
                // it is indented on the left only.
                val left = parent.paddingLeft + 15
                val right = parent.width - parent.paddingRight

                // Stopping one short of the child count skips the last visible child, so no
                // divider is drawn below the bottom row.
                val childCount = parent.childCount - 1
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // The line sits just under this child, in the 1px top offset of the next row.
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + 1
                    mDivider.setBounds(left, top, right, bottom)
                    mDivider.draw(c)
                }
            }
        }
        rv.addItemDecoration(sectionHeaderDecoration)

        val config = PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE)
                .setEnablePlaceholders(false)
                .build()
        sitePagedListLiveData = LivePagedListBuilder(factory, config).build()
        // Throws ClassCastException if the popup is built with any other Context, and the
        // observers end with the activity's lifecycle.
        sitePagedListLiveData.observe(context as TransferCustomerActivity, Observer { t ->
            adapter.submitList(t)
        })

        //选择了站点后关闭
        context.siteLiveData.observe(context, Observer {
            this@SiteListPop.dismiss()
        })

        context.siteNumLiveData.observe(context, Observer {
            // With 7 or more sites, the list is capped at 308dp; at a density of 3 that is (3 ×
            // 308) = 924px and the rest scrolls. With fewer sites, the list wraps its content.
            if (it >= PAGE_SIZE) {
                val density = context.resources.displayMetrics.density
                val param = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (density * HEIGHT_IN_DP).toInt())
                rv.layoutParams = param
            } else {
                val param = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                rv.layoutParams = param
            }
        })

        contentView = rootView
        val modelDialog = android.R.style.Animation_Dialog
        animationStyle = modelDialog
        isOutsideTouchable = true
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }
}
