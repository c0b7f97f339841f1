/*
 * A ViewPager2 adapter with one page per fragment from the list passed to setFragments.
 * createFragment returns the stored instance at that position rather than building a new one.
 * setFragments swaps the list and redraws every page.
 */
package com.zendador.max.share.ui.customMaterialComponents

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of the custom material editor (picture-text, poster, video), in the order given. */
class CustomMaterialAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private var fragments: List<Fragment> = emptyList()

    fun setFragments(fragments: List<Fragment>) {
        this.fragments = fragments
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
