/*
 * Shows a popup list of customers waiting in one channel's queue and lets the agent receive one of
 * them. The constructor builds the view, takes a CustomerQueuePresenter from the fragment's
 * ViewModel store, subscribes to its customer list and then starts the first refresh.
 * Pull-to-refresh, scroll-to-end loading and row taps all go through the presenter. A received
 * conversation is handed to onRecept and the popup closes, while the host window stays dimmed for
 * as long as the popup is open.
 */
package com.youzan.mobile.zanim.frontend.msglist.reception

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.view.HorizontalDivider
import com.youzan.mobile.zanim.frontend.view.LoadMoreDelegate
import com.youzan.mobile.zanim.frontend.view.NoAlphaItemAnimator
import com.youzan.mobile.zanim.frontend.view.SmoothScrollLayoutManager
import com.youzan.mobile.zanim.model.Conversation
import com.youzan.mobile.zanim.util.getScreenMetrics

/**
 * The title count comes from the totalNum given by the caller, not from the size of the loaded
 * list.
 */
class CustumerQueueMenu(val fragment: Fragment,
                        val channel: String,
                        val totalNum: Int,
                        val onRecept: (Conversation) -> Unit) :
        PopupWindow(fragment.activity!!) {

    private lateinit var adapter: CustomerQueueAdapter
    private lateinit var waitingRecyclerView: RecyclerView
    private lateinit var refreshLatout: SwipeRefreshLayout
    private lateinit var title: TextView
    internal lateinit var presenter: CustomerQueuePresenter

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Takes two thirds of the second value from getScreenMetrics, multiplying before the
        // integer divide: 1920 gives 3840 / 3 = 1280 pixels.
        height = (getScreenMetrics(fragment.activity!!).second * 2 / 3)
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // initView must run before initObservers and refresh, because it assigns presenter and
        // every lateinit view they read; calling them first throws
        // UninitializedPropertyAccessException.
        contentView = initView()
        animationStyle = android.R.style.Animation_Dialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 30F
        }

        // Dim the activity while the popup is shown, restore on dismiss
        val lp = fragment.activity!!.window.attributes
        lp.alpha = 0.7f
        fragment.activity!!.window.attributes = lp
        setOnDismissListener {
            // The activity may be gone by the time of dismiss, so restoring full opacity is
            // skipped then.
            if (fragment.activity != null) {
                val lp = fragment.activity?.window?.attributes
                lp?.alpha = 1f
                fragment.activity?.window?.attributes = lp
            }
        }
        initObservers()
        refresh()
    }

    private fun initObservers() {
        presenter.customerListLive().observe(fragment, Observer<List<WaitingCustomer>> {
            // Every emission stops the spinner, whether it came from the first refresh, a pull or
            // a load more; a null list leaves the adapter unchanged.
            refreshLatout.isRefreshing = false
            it?.let { data -> adapter.setList(data) }
        })
    }

    private fun initView(): View {
        val customerQueueViewModelFactory = CustomerQueuePresenter.create(fragment.activity!!.application, channel)
        // ViewModelProviders returns the instance already stored for this fragment if there is
        // one, so the factory and its channel only take effect when it is first created.
        presenter = ViewModelProviders.of(fragment, customerQueueViewModelFactory).get(CustomerQueuePresenter::class.java)
        val view = LayoutInflater.from(fragment.context).inflate(R.layout.zanim_popup_window_customer_queue, null, false)
        title = view.findViewById(R.id.waiting_title)
        title.text = fragment.getString(R.string.zanim_reception_waiting_num, totalNum)
        adapter = CustomerQueueAdapter()
        waitingRecyclerView = view.findViewById(R.id.queue_recyclerview)
        refreshLatout = view.findViewById(R.id.refresh_layout)
        waitingRecyclerView.itemAnimator = NoAlphaItemAnimator()
        refreshLatout.setOnRefreshListener { presenter.initRefresh(fragment.requireActivity()) }
        waitingRecyclerView.addItemDecoration(HorizontalDivider.Builder(view.context)
                .size(2)
                .colorResId(R.color.zanim_line).build())
        waitingRecyclerView.layoutManager = SmoothScrollLayoutManager(fragment.context)
        waitingRecyclerView.adapter = adapter
        val loadMoreDelegate = LoadMoreDelegate(object : LoadMoreDelegate.LoadMoreSubject {
            override fun onLoadMore() {
                presenter.loadMore(fragment.requireActivity())
            }

            override fun isLoading(): Boolean {
                return presenter.isLoading()
            }

        })
        loadMoreDelegate.attach(waitingRecyclerView)

        // A row tap asks the presenter to receive that conversation, sending a null id as an empty
        // string. On success the conversation goes to onRecept, then dismiss runs, which also
        // restores the window alpha.
        adapter.register(WaitingCustomer::class.java, CustomerQueueViewBinder {
            presenter.receptCustomer(it.conversationId.orEmpty()) { c ->
                onRecept(c)
                dismiss()
            }
        })
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        return view
    }

    private fun refresh() {
        // The spinner is set by hand because setRefreshing(true) does not fire the refresh
        // listener, so initRefresh is called directly.
        refreshLatout.isRefreshing = true
        presenter.initRefresh(fragment.requireActivity())
    }
}
