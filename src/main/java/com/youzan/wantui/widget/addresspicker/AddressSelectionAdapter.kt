package com.youzan.wantui.widget.addresspicker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class AddressSelectionAdapter(context: Context, areas: List<AreaRecyclerView>): PagerAdapter(){
    /**
     * This is the same list object as the picker's pages, not a copy, so the count follows changes
     * to it.
     */
    private var views: List<AreaRecyclerView> = areas

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself, so the view is also its key.
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The page itself is removed, as the list may have shrunk before the pager destroys it.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun getItemPosition(obj: Any): Int {
        // Returns the index for pages still in the list and POSITION_NONE for pages dropped from it.
        val index = views.indexOf(obj)
        return if (index >= 0) index else POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

}
