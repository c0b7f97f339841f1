/*
 * Builds the quick reply management screen as a tabbed ViewPager. onAttach creates the pager
 * adapter with child fragments and titles, and onViewCreated binds it to the pager and the
 * TabLayout. Because pagerAdapter is lateinit, onAttach must have run before onViewCreated reads
 * it. The adapter holds one page, a QuickReplySettingTypedFragment of type PERSONAL under the
 * individual title, so the tab strip shows a single tab.
 */
package com.youzan.mobile.zanim.frontend.quickreply.replymanage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.groupmanage.GroupManageService
import com.youzan.mobile.zanim.frontend.groupmanage.QuickReplyGroupSettingsFragment
import com.youzan.mobile.zanim.frontend.groupmanage.QuickReplyGroupSettingsPagerAdapter

/**
 * <p>
 * 管理
 */
class QuickReplyManageFragment : Fragment() {

    /**
     * Built in onAttach rather than onCreateView, so it exists before the view is created and
     * bound.
     */
    private lateinit var pagerAdapter: QuickReplyGroupSettingsPagerAdapter
    private lateinit var pager: ViewPager
    private lateinit var tabLayout: TabLayout

    companion object {
        /**
         * Returns a new QuickReplyGroupSettingsFragment with no arguments.
         */
        @JvmStatic
        fun newInstance(): QuickReplyGroupSettingsFragment =
                QuickReplyGroupSettingsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The adapter gets childFragmentManager, so the page fragments are owned by this fragment.
        // The page array and the title array are parallel, with index 0 pairing the PERSONAL page
        // with the individual title.
        pagerAdapter = QuickReplyGroupSettingsPagerAdapter(
                childFragmentManager,
                arrayOf(
                        QuickReplySettingTypedFragment().apply {
                            arguments = Bundle().apply {
                                // The page reads this value back in its own onViewCreated to
                                // choose its presenter mode.
                                putInt("type", GroupManageService.PERSONAL)
                            }
                        }
                ), arrayOf(getString(R.string.zanim_individual))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.zanim_fragment_quick_reply_settings, container, false)

    @AutoTrackInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        pager = view.findViewById(R.id.zanim_pager)
        pager.adapter = pagerAdapter
        tabLayout = view.findViewById(R.id.zanim_tab)
        // setupWithViewPager builds the tabs from the pager's adapter and its page titles, so the
        // adapter is set first.
        tabLayout.setupWithViewPager(pager)
    }
}
