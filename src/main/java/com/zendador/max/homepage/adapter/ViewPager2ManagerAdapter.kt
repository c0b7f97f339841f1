/*
 * Serves a fixed list of fragments to a ViewPager2 by position.
 */
package com.zendador.max.homepage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the home ViewPager2: one fragment per bottom tab, in tab order.
 */
class ViewPager2ManagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Set before the pager asks for pages; createFragment hands out these same instances rather
     * than new ones.
     */
    var fragments: List<Fragment> = emptyList()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
