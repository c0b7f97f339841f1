/*
 * Splits a list of ToolBox entries into pages of TOOLBOX_PAGER_NUMBER cells, four columns each,
 * for a ViewPager. getCount derives the page count from the list size, and getToolBoxByIndex
 * slices the list for one page. getOrCreateView builds a GridView whose ToolboxAdapter forwards
 * each click to that tool's clickListener, and it caches the grids in views. A null or empty list
 * yields zero pages.
 */
package com.youzan.mobile.zanim.frontend.view.toolbox

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.viewpager.widget.PagerAdapter
import com.youzan.mobile.zanim.ext.dip2Px
import com.youzan.mobile.zanim.frontend.newconversation.toolbox.ToolBox
import com.youzan.mobile.zanim.frontend.newconversation.toolbox.ToolboxAdapter
import java.util.ArrayList
import java.util.Collections

class ToolBoxPagerAdapter(val context: Context, private val toolBoxs: List<ToolBox>?) : PagerAdapter() {

    private var views: MutableList<GridView> = ArrayList()

    /**
     * A cached grid is returned only when index is below views.size minus one; otherwise a new
     * grid is built and inserted at index in views.
     */
    private fun getOrCreateView(index: Int): GridView {
        if (index < views.size - 1) {
            return views[index]
        }
        val gridView = GridView(context)
        gridView.numColumns = 4
        gridView.gravity = Gravity.CENTER
        gridView.verticalSpacing = gridView.context.dip2Px(15F)
        gridView.selector = ColorDrawable(0)
        val toolBoxs = getToolBoxByIndex(index)
        gridView.adapter = ToolboxAdapter(context, toolBoxs, { view, position -> toolBoxs[position].clickListener(view, view.context) })
        views.add(index, gridView)
        return gridView
    }

    private fun getToolBoxByIndex(index: Int): List<ToolBox> {
        val pageCount = count
        if (index >= pageCount) {
            return Collections.emptyList() //越界
        }
        if (pageCount == 1) {
            return toolBoxs!! // 只有一页
        }
        if (index == pageCount - 1) { // 最后一页
            // With 17 tools, the last page (index 2) gets subList(16, 17), which is one item,
            // while earlier pages take full slices such as subList(8, 16).
            return toolBoxs!!.subList(index * TOOLBOX_PAGER_NUMBER, toolBoxs.size)
        }
        return toolBoxs!!.subList(index * TOOLBOX_PAGER_NUMBER, (index + 1) * TOOLBOX_PAGER_NUMBER)
    }


    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }


    override fun getCount(): Int {
        return if (toolBoxs?.isEmpty() == false) {
            // With 17 tools, 17 / 8 = 2 with remainder 1, so there are 3 pages; 16 tools give
            // exactly 2 pages.
            if (toolBoxs.size % TOOLBOX_PAGER_NUMBER > 0) toolBoxs.size / TOOLBOX_PAGER_NUMBER + 1 else toolBoxs.size / TOOLBOX_PAGER_NUMBER
        } else 0
    }

    override fun instantiateItem(viewGroup: ViewGroup, index: Int): Any {
        val view = getOrCreateView(index)
        // if view has been added somewhere else, remove it.
        if (view.parent != null) {
            val parentView = view.parent as ViewGroup
            parentView.removeView(view)
        }
        viewGroup.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes ViewPager drop and re-instantiate every page when
        // notifyDataSetChanged is called.
        return PagerAdapter.POSITION_NONE
    }
}
