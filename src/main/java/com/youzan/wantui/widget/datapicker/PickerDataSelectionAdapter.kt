/*
 * Serves a list of PickerRecyclerView pages to a ViewPager, using each view as its own page
 * object. instantiateItem adds the view to the container and returns it, isViewFromObject matches
 * by equality, and destroyItem removes the view again.
 */
package com.youzan.wantui.widget.datapicker

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

internal class PickerDataSelectionAdapter(context: Context, private var views: List<PickerRecyclerView>) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Skips removal when the position is past the current list, so a stale position does not
        // throw.
        if (position >= views.size) {
            return
        }
        container.removeView(views[position])
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returns the index for views still in the list and POSITION_NONE otherwise.
        val index = views.indexOf(`object`)
        return if (index >= 0) index else POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])

        return views[position]
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }


}
