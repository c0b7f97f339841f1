/*
 * Shows a bottom-sheet dialog listing one conversation's orders, loaded a page at a time through
 * an activity-scoped OrderQueryListPresenter. Pages accumulate in orderList, and the whole
 * accumulated list goes to the adapter after each non-empty page; an empty page turns load-more
 * off. The presenter's error and processing LiveData drive the empty view and stop the refresh
 * layout's spinners. Remark edits started from the adapter return through onActivityResult and are
 * written back into the adapter's rows.
 */
package com.youzan.mobile.zanim.frontend.orderquery

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.quickreply.BottomDialog
import com.youzan.mobile.zanim.util.NetworkUtil
import com.youzan.wantui.emptyview.CommonEmptyView
import com.youzan.wantui.widget.YzRefreshLayout

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * Create through newInstance, so that onAttach can read the conversation id from the arguments.
 */
class OrderQueryDialogFragment : AppCompatDialogFragment() {

    private lateinit var closeBtn: AppCompatImageView
    private lateinit var emptyView: CommonEmptyView
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: YzRefreshLayout
    private lateinit var mPresenter: OrderQueryListPresenter
    internal val presenter: OrderQueryListPresenter get() = mPresenter
    private lateinit var orderQueryAdapter: OrderQueryAdapter
    /**
     * Stays empty when the arguments lack an id. It is handed to the adapter in onViewCreated and
     * used for every page request.
     */
    private var conversationId: String = ""
    /**
     * Last page actually received. It starts at 1 and is reset to 1 on reload.
     */
    private var currentPage: Int = 1
    private var pageSize: Int = 20
    /**
     * All orders received so far across pages. The adapter and the empty-state checks both work
     * from this list.
     */
    private var orderList: MutableList<OrderItem> = mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance(conversationId: String): OrderQueryDialogFragment {
            val fragment = OrderQueryDialogFragment()
            val bundle = Bundle()
            bundle.putString("conversationId", conversationId)
            fragment.arguments = bundle
            return fragment
        }

        // Extra key under which the remark editor returns the edited text.
        var TRADE_COMMENT = "TRADE_COMMENT"

        // Request code used to start the remark editor and to recognise its result in
        // onActivityResult.
        var RESULT_CODE_TRADE_COMMENT_EDIT = 0xA1
    }

    /**
     * 更改备注
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The remark result is matched by request code; an editor closed without saving returns
        // no remark, and the order keeps its own.
        if (requestCode == RESULT_CODE_TRADE_COMMENT_EDIT) {
            data?.getStringExtra(TRADE_COMMENT)?.let { orderQueryAdapter.updateRemark(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context == null) {
            return
        }
        // The presenter comes from the activity's ViewModel store, so it is shared with that
        // activity and outlives a recreated dialog. It must exist before onViewCreated subscribes
        // to it.
        activity?.let {
            mPresenter = ViewModelProviders.of(it).get(OrderQueryListPresenter::class.java)
            arguments?.getString("conversationId")?.let { cid ->
                conversationId = cid
            }
        }

    }

    override fun getTheme(): Int {
        return R.style.ZanIM_BottomDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses BottomDialog with the theme returned by getTheme.
        return BottomDialog(context!!, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.zanim_order_query, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshLayout = view.findViewById(R.id.refresh_layout)
        emptyView = view.findViewById(R.id.empty_view)
        recyclerView = view.findViewById(R.id.recycler_view)
        closeBtn = view.findViewById(R.id.close)

        closeBtn.setOnClickListener {
            dismiss()
        }

        // The adapter receives the activity as context because it casts it to FragmentActivity and
        // Activity for its dialogs.
        orderQueryAdapter = OrderQueryAdapter(this, activity!!, conversationId)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = orderQueryAdapter

        // Reload starts over from page one and clears the orders collected so far.
        emptyView.setOnReloadClickListener {
            orderList.clear()
            currentPage = 1
            mPresenter.getOrderQueryList(conversationId, currentPage, pageSize, ::onQueryData)
        }

        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // The next page is asked for and the page advances once it comes, so the first
                // load-more asks for page two and a failed one is asked for again.
                mPresenter.getOrderQueryList(conversationId, currentPage + 1, pageSize) {
                    currentPage++
                    onQueryData(it)
                }
            }
        })

        // Without network the error view is shown. With network, an error leaves the list visible
        // if anything was loaded and shows the empty view otherwise.
        mPresenter.errorLive.observe(this, Observer {
            if (!NetworkUtil.isNetWorkAvailable(requireContext())) {
                emptyView.showNetError()
            } else {
                if (orderList.isEmpty()) {
                    emptyView.showEmpty()
                } else {
                    emptyView.hide()
                }
            }
        })

        // Once processing ends, both spinners are stopped, whichever one was running.
        mPresenter.processingLive.observe(this, Observer {
            if (!it!!) {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        })

        // First page load; its result goes through onQueryData like every later page.
        mPresenter.getOrderQueryList(conversationId, currentPage, pageSize, ::onQueryData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Example: pages of 20, 20 and 5 orders add up to 45 and keep load-more on, and the next,
     * empty page turns it off while the 45 stay shown. If nothing was ever loaded, the empty view
     * is shown and the adapter is not touched.
     */
    internal fun onQueryData(list: List<OrderItem>?) {
        if (!list.isNullOrEmpty()) {
            emptyView.hide()
            orderList.addAll(list)
            refreshLayout.setEnableLoadMore(true)
        } else {
            refreshLayout.setEnableLoadMore(false)
        }

        if (orderList.isEmpty()) {
            emptyView.showEmpty()
        } else {
            orderQueryAdapter.submitList(orderList)
        }
    }


    /**
     * Returns the same instance as presenter.
     */
    fun getPresenter(): OrderQueryListPresenter {
        return mPresenter
    }


}
