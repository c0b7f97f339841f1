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
        // The list may have shrunk on reload before the pager destroys old positions.
        if(position>=views.size){
            return
        }
        container.removeView(views[position])
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

}
