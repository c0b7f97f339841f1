/*
 * Supplies a ViewPager with a fixed set of fragment pages and tab titles, paired by index; only
 * the shown page is moved to the resumed state.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the quick reply settings (personal, team), each titled.
 */
class QuickReplyGroupSettingsPagerAdapter(
        fm: FragmentManager,
        private val fragments: Array<out Fragment>,
        private val titles: Array<out String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * A missing title yields null rather than an out-of-range error.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
