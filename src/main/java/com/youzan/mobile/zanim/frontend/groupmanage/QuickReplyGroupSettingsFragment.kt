/*
 * Shows the quick reply group settings as a tabbed pager whose pages depend on whether the user
 * may edit team groups. The permission comes either from a remote permission list, where the ACL
 * must contain "setting_quick_reply", or from a local IMPermissionManager check. One of the two
 * builder methods then stores an adapter in pagerAdapter, and initPager binds it to the pager and
 * tabs. The remote request is held in permissionDisposable until the view is destroyed.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.impermission.IMPermissionManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 快速回复分组管理界面
 */
class QuickReplyGroupSettingsFragment : Fragment() {

    private lateinit var tabLayout: TabLayout
    private lateinit var pager: ViewPager
    private lateinit var pagerAdapter: QuickReplyGroupSettingsPagerAdapter
    private var permissionDisposable: Disposable? = null

    /**
     * Created lazily on first access, so the service is only built when the remote permission
     * branch runs.
     */
    private val service: GroupManageService by lazy {
        CarmenServiceFactory.createOauthEntry(GroupManageService::class.java)
    }

    /**
     * Builds two pages, team first and personal second; each child list reads its page type from
     * the "type" argument. Using childFragmentManager makes the pages children of this fragment.
     */
    private fun hasAuthToEditTeam() {
        val f1 = QuickReplyGroupListFragment().apply {
            val bundle = Bundle()
            bundle.putInt("type", GroupManageService.TEAM)
            arguments = bundle
        }
        val f2 = QuickReplyGroupListFragment().apply {
            val bundle = Bundle()
            bundle.putInt("type", GroupManageService.PERSONAL)
            arguments = bundle
        }
        val fragmentList = arrayOf<Fragment>(f1, f2)
        val titles = arrayOf(
                getString(R.string.zanim_team),
                getString(R.string.zanim_individual)
        )
        pagerAdapter = QuickReplyGroupSettingsPagerAdapter(childFragmentManager, fragmentList, titles)
    }

    /**
     * Same as the team case but with a single personal page and title, so the tab row shows one
     * tab.
     */
    private fun hasNotAuthToEditTeam() {
        val f1 = QuickReplyGroupListFragment().apply {
            val bundle = Bundle()
            bundle.putInt("type", GroupManageService.PERSONAL)
            arguments = bundle
        }
        val fragmentList = arrayOf<Fragment>(f1)
        val titles = arrayOf(
                getString(R.string.zanim_individual)
        )
        pagerAdapter = QuickReplyGroupSettingsPagerAdapter(childFragmentManager, fragmentList, titles)
    }

    /**
     * Must run after one of the builder methods, because reading the lateinit pagerAdapter before
     * it is set throws. It also needs the inflated view, since view!! throws once the view is
     * gone. setupWithViewPager creates the tabs from the adapter's titles.
     */
    private fun initPager() {
        pager = view!!.findViewById(R.id.zanim_pager)
        pager.adapter = pagerAdapter
        tabLayout = view!!.findViewById(R.id.zanim_tab)
        tabLayout.setupWithViewPager(pager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_fragment_quick_reply_settings, container, false)
    }

    @SuppressLint("CheckResult")
    @AutoTrackInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // When bizSupportPermission() is false, the permission list is fetched on the io scheduler
        // and handled on the main thread.
        if (!IMPermissionManager.bizSupportPermission()) {
            permissionDisposable = service.permissionList
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RemoteTransformer(context!!))
                    .subscribe({ response ->
                        if (response.response.acl.contains("setting_quick_reply")) {
                            hasAuthToEditTeam()
                        } else {
                            hasNotAuthToEditTeam()
                        }
                        initPager()
                    }, {
                        // On failure only a toast is shown; no adapter is built and initPager is
                        // not called.
                        Toast.makeText(activity, R.string.zanim_network_error_for_team_authority, Toast.LENGTH_LONG).show()
                    })
        } else {
            // Local path: the decision is made synchronously, so the pager is set up before
            // onViewCreated returns.
            if (IMPermissionManager.permissionEnable("109106101103102")) {
                hasAuthToEditTeam()
            } else {
                hasNotAuthToEditTeam()
            }
            initPager()
        }
    }

    override fun onDestroyView() {
        // Disposing here stops a late response from calling initPager after the view is gone.
        permissionDisposable?.dispose()
        permissionDisposable = null
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun newInstance() = QuickReplyGroupSettingsFragment()
    }
}
