/*
 * Lets the user choose another admin to transfer the current conversation to, optionally narrowed
 * by search text and a site. The activity reads the channel, user type and conversation id from
 * the intent and gets an AdminPresenter view model. It routes search, pull-to-refresh, paging and
 * site selection into presenter calls. The presenter answers through LiveData, which the activity
 * observes to fill the adapter, show errors and toggle the confirm button. The siteEntity field
 * holds the current site filter and decides whether a reload goes through initLoading or
 * refreshListBySite.
 */
package com.youzan.mobile.zanim.frontend.transfer

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.ChainStoreManager
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.mobile.zanim.frontend.transfer.site.SiteEntity
import com.youzan.mobile.zanim.frontend.transfer.site.SiteListPop
import com.youzan.mobile.zanim.frontend.view.HorizontalDivider
import com.youzan.mobile.zanim.frontend.view.LoadMoreDelegate
import com.youzan.mobile.zanim.frontend.view.NoAlphaItemAnimator
import com.youzan.mobile.zanim.frontend.view.SmoothScrollLayoutManager
import com.youzan.mobile.zanim.frontend.view.want.IMYZNavigationBar
import com.youzan.mobile.zanim.model.isTypeWeChat
import com.youzan.mobile.zanim.state.AdminIdStore
import com.youzan.wantui.widget.YZNavigationBar

class TransferCustomerActivity : IMBaseActivity() {
    private lateinit var userType: String
    private lateinit var channel: String
    lateinit var conversationId: String
    private lateinit var adapter: TransferCustomerAdapter
    lateinit var adminPresenter: AdminPresenter
    private lateinit var toolbar: IMYZNavigationBar
    private lateinit var searchEdit: EditText
    lateinit var arrow: ImageView
    private lateinit var siteName: TextView
    lateinit var blur: View
    /**
     * Current site filter. Null means no filter, so reloads use initLoading; a non-null value
     * makes search and pull-to-refresh call refreshListBySite.
     */
    var siteEntity: SiteEntity? = null
    lateinit var pop: SiteListPop
    /**
     * Each value posted here updates the site label and is passed to refreshListBySite.
     */
    val siteLiveData = MutableLiveData<SiteEntity>()
    /**
     * Only observed after the site label is clicked; every value it delivers opens the popup.
     */
    val siteNumLiveData = MutableLiveData<Int>()
    private lateinit var refreshLayout: SwipeRefreshLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so these lateinit fields are set before the
        // presenter and the search bar read them.
        channel = intent.getStringExtra("channel") ?: ""
        userType = intent.getStringExtra("user_type") ?: ""
        conversationId = intent.getStringExtra("conversationId") ?: ""
        // The factory hands the channel to the presenter; ViewModelProviders keeps the same
        // instance for this activity across configuration changes.
        adminPresenter = ViewModelProviders.of(this, AdminPresenter.create(application, channel))
            .get(AdminPresenter::class.java)
        setContentView(R.layout.zanim_activity_transfer_customer)
        toolbar = findViewById(R.id.nav_bar)
        searchEdit = findViewById(R.id.et_search)
        arrow = findViewById(R.id.arrow)
        siteName = findViewById(R.id.site_name)
        blur = findViewById(R.id.blur)
        // initRecyclerView must run before initLoading, because initLoading writes to
        // refreshLayout, which is only assigned in initRecyclerView.
        initToolbar()
        initSearchBar()
        initRecyclerView()
        initLoading()
        adminPresenter.adminListLive().observe(this, Observer {
            refreshLayout.isRefreshing = false
            // Stops the spinner started by initLoading or refreshListBySite; a null list would
            // throw here.
            adapter.updateList(it!!)
        })
        adminPresenter.whenFail().observe(this, Observer {
            Toast.makeText(this, "错误: ${it?.message}", Toast.LENGTH_LONG).show()
        })
        siteLiveData.observe(this, Observer {
            siteName.text = it?.name
            // refreshListBySite may clear the filter instead of applying it, depending on the
            // site's name.
            refreshListBySite(it)
        })
    }

    private fun initLoading() {
        refreshLayout.isRefreshing = true
        adminPresenter.initLoading(searchEdit.text.toString())
    }

    private fun initRecyclerView() {
        val recyclerView: RecyclerView = findViewById(R.id.recyclerview)
        refreshLayout = findViewById(R.id.refresh_layout)
        adapter = TransferCustomerAdapter(emptyList(), adminPresenter::itemChecked)
        refreshLayout.setOnRefreshListener {
            if (siteEntity == null) {
                initLoading()
            } else {
                refreshListBySite()
            }
        }
        recyclerView.apply {
            itemAnimator = NoAlphaItemAnimator()
            addItemDecoration(
                HorizontalDivider.Builder(this@TransferCustomerActivity)
                    .size(2)
                    .colorResId(R.color.zanim_line)
                    .build()
            )
            layoutManager = SmoothScrollLayoutManager(this@TransferCustomerActivity)
            adapter = this@TransferCustomerActivity.adapter
        }
        // Paging depends on the store type. A chain store always pages and passes the site filter,
        // which may be null. Other stores page only while no site is selected, so a site-filtered
        // list never loads more.
        val loadMoreSubject = object : LoadMoreDelegate.LoadMoreSubject {
            override fun onLoadMore() {
                if (ChainStoreManager.isChainStore()) {
                    adminPresenter.loadMore(searchEdit.text.toString(), siteEntity)
                } else if (siteEntity == null) {
                    adminPresenter.loadMore(searchEdit.text.toString())
                }
            }

            override fun isLoading(): Boolean {
                // LoadMoreDelegate reads this so it does not request another page while one is
                // still loading.
                return adminPresenter.isLoading
            }
        }
        LoadMoreDelegate(loadMoreSubject).attach(recyclerView)
    }

    @SuppressLint("CheckResult")
    private fun initSearchBar() {
        fun hideBlock() {
            siteName.visibility = View.GONE
            arrow.visibility = View.GONE
        }

        // The site label and arrow are hidden for WeChat users. They are also hidden for non-chain
        // stores whose site feature check answers false, and for chain stores where isTransfer()
        // is false. A failed check leaves them visible.
        if (isTypeWeChat(userType)) {
            hideBlock()
        } else {
            if (!ChainStoreManager.isChainStore()) {
                // Requires AdminIdStore.kdtId to be set; otherwise this throws before any request
                // is made.
                adminPresenter.getSiteProEnable(AdminIdStore.kdtId!!)
                    .compose(RemoteTransformer(this@TransferCustomerActivity))
                    .subscribe({
                        if (!it.response) {
                            hideBlock()
                        }
                    }, {

                    })
            } else {
                if (!ChainStoreManager.isTransfer()) {
                    hideBlock()
                }
            }
        }
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    if (siteEntity == null) {
                        initLoading()
                    } else {
                        refreshListBySite()
                    }
                    true
                }
                else -> false
            }
        }
        // This default label is the same text that refreshListBySite compares against to detect
        // the no-filter choice.
        siteName.text = if (ChainStoreManager.isChainStore()) "总店" else "全部"
        siteName.setOnClickListener(object : View.OnClickListener {
            @AutoTrackInstrumented
            override fun onClick(view: View) {
                AutoTrackHelper.trackViewOnClick(view)
                pop = SiteListPop(this@TransferCustomerActivity)
                // The popup appears only once siteNumLiveData holds or receives a value. LiveData
                // hands an already set value to a new observer at once, so later clicks open the
                // popup immediately.
                siteNumLiveData.observe(this@TransferCustomerActivity, Observer {
                    pop.width = ViewGroup.LayoutParams.MATCH_PARENT
                    pop.showAsDropDown(findViewById<View>(R.id.container))
                    arrow.setImageResource(R.drawable.zanim_ic_up_arrow)
                    blur.visibility = View.VISIBLE
                    pop.isFocusable = true
                    pop.setOnDismissListener {
                        blur.visibility = View.GONE
                        arrow.setImageResource(R.drawable.zanim_ic_down_arrow)
                    }
                })
            }
        })
    }

    private fun initToolbar() {
        val itemOk = toolbar.newItem().setText(getString(R.string.zanim_confirm))
        adminPresenter.showBtn().observe(this, Observer {
            // A null from showBtn would throw here.
            itemOk.getOrCreateView()?.visibility = if (it!!) View.VISIBLE else View.GONE
        })
        toolbar.addRightItem(itemOk)
        toolbar.listener = object : YZNavigationBar.BarListener {
            override fun onBackPress(navigationBar: YZNavigationBar) {
                finish()
            }

            override fun onTitleClick(bar: YZNavigationBar) {
            }

            override fun onItemClick(navigationBar: YZNavigationBar, item: YZNavigationBar.BarItem) {
                val dialog = ProgressDialog(this@TransferCustomerActivity)
                dialog.setMessage("转接中...")
                dialog.show()
                // Asks the presenter to transfer the conversation using the current site filter.
                // The callback always closes the dialog. Only a true result sets RESULT_OK with
                // "result" and finishes, so a failed transfer leaves the user on the list.
                adminPresenter.transferCustomer(conversationId, siteEntity) {
                    dialog.dismiss()
                    if (it) {
                        setResult(Activity.RESULT_OK, Intent().putExtra("result", it))
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Called without an argument, it reapplies the stored filter; search and pull-to-refresh call
     * it this way only when siteEntity is non-null. Example: in a chain store, picking a site
     * named "总店" nulls the field and reloads everything. Picking any other site stores it and
     * requests that site's admins.
     */
    private fun refreshListBySite(siteEntity: SiteEntity? = null) {
        // Picking the head-store / "all" entry clears the site filter
        if (siteEntity?.name == if (ChainStoreManager.isChainStore()) {
                "总店"
            } else {
                "全部"
            }) {
            this.siteEntity = null
            initLoading()
            return
        }
        if (siteEntity != null) {
            this.siteEntity = siteEntity
        }
        // Stopped by the adminListLive observer when the presenter delivers the new list.
        refreshLayout.isRefreshing = true
        // The !! holds while either the argument or the stored field is non-null; a call where
        // both are null would throw.
        adminPresenter.refreshListBySite(searchEdit.text.toString(), this.siteEntity!!)
    }
}
