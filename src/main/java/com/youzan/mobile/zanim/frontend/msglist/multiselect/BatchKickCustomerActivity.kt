/*
 * Shows a channel's conversations, lets the user select some or all of them, and ends the selected
 * ones after a confirmation dialog, then closes with RESULT_OK on success. onCreate reads the
 * channel extra, gets the presenter through a ViewModel factory, and wires the list,
 * pull-to-refresh, the select-all checkbox and the end button. It calls initObservers last.
 * initObservers adds paging, subscribes to the presenter's live data, and starts the first load.
 * User actions go to the presenter, and the screen only reflects the state the presenter
 * publishes.
 */
package com.youzan.mobile.zanim.frontend.msglist.multiselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.createDrawableSelector
import com.youzan.mobile.zanim.ext.debounce
import com.youzan.mobile.zanim.ext.getResourceId
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.mobile.zanim.frontend.msglist.list.MessageItemEntity
import com.youzan.mobile.zanim.frontend.msglist.list.MessageItemViewBinder
import com.youzan.mobile.zanim.frontend.msglist.list.MessageListAdapter
import com.youzan.mobile.zanim.frontend.view.HorizontalDivider
import com.youzan.mobile.zanim.frontend.view.LoadMoreDelegate
import com.youzan.mobile.zanim.frontend.view.NoAlphaItemAnimator
import com.youzan.mobile.zanim.frontend.view.SmoothScrollLayoutManager

class BatchKickCustomerActivity : IMBaseActivity() {

    /**
     * Read from the "channel" intent extra, falling back to an empty string when the extra is
     * absent, and handed to the presenter factory.
     */
    private lateinit var channel: String

    private lateinit var batchKickCustomerPresenter: BatchKickCustomerPresenter

    private lateinit var adapter: MessageListAdapter

    private lateinit var recyclerView: RecyclerView

    private lateinit var refreshLayout: SwipeRefreshLayout

    private lateinit var selectNum: TextView

    private lateinit var noCustomerView: View

    /**
     * Uses every lateinit view and the presenter, so it must run only after onCreate has assigned
     * them.
     */
    private fun initObservers() {
        // load more
        val loadMoreDelegate =
            LoadMoreDelegate(object : LoadMoreDelegate.LoadMoreSubject {
                // The delegate asks the presenter whether a load is under way and asks it for the
                // next page through loadMore.
                override fun isLoading(): Boolean {
                    return batchKickCustomerPresenter.isLoading()
                }

                override fun onLoadMore() {
                    batchKickCustomerPresenter.loadMore()
                }
            })
        loadMoreDelegate.attach(recyclerView)


        // Debounced, so a burst of list changes reaches the adapter as fewer updates. A null list
        // is skipped, and any non-null list shows the list view and stops the spinner.
        batchKickCustomerPresenter.whenMessageListChanged().debounce().observe(this) { list ->
            val _list = list ?: return@observe
            adapter.updateList(_list)

            //show message list
            whenHasCustomer()
        }

        // On a fetch error only the spinner stops. The current list and its visibility stay as
        // they were.
        batchKickCustomerPresenter.whenFetchListError().observe(this) {
            stopRefreshIfRefreshing()
        }

        batchKickCustomerPresenter.whenNoCustomer().observe(this) {
            whenNoneCustomer()
        }

        batchKickCustomerPresenter.selectNumLive().observe(this) { selectNumber: Int ->
            selectNum.text = getString(R.string.zanim_has_selected, selectNumber.toString())
        }

        // Setting isRefreshing from code does not fire the refresh listener, so the first load is
        // started explicitly and the spinner is turned on by hand.
        batchKickCustomerPresenter.initRefresh()
        refreshLayout.isRefreshing = true
    }


    private fun messageItemClick(entity: MessageItemEntity) {
        batchKickCustomerPresenter.selectItem(entity)
    }

    private fun stopRefreshIfRefreshing() {
        if (refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }
    }

    private fun whenHasCustomer() {
        stopRefreshIfRefreshing()
        refreshLayout.isEnabled = true
        recyclerView.visibility = View.VISIBLE
        noCustomerView.visibility = View.GONE
    }

    /**
     * Pull-to-refresh is disabled here and is turned back on only by whenHasCustomer, once a list
     * arrives from a presenter-triggered load.
     */
    private fun whenNoneCustomer() {
        stopRefreshIfRefreshing()
        refreshLayout.isEnabled = false
        recyclerView.visibility = View.GONE
        noCustomerView.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_batch_kick_customer)
        channel = intent.getStringExtra("channel").orEmpty()
        // The factory binds the presenter to this channel, and ViewModelProviders keeps the same
        // instance across configuration changes.
        batchKickCustomerPresenter =
                ViewModelProviders
                        .of(this, BatchKickCustomerPresenter.create(application, channel))
                        .get(BatchKickCustomerPresenter::class.java)

        adapter = MessageListAdapter(0, false)

        // A tap on an item toggles its selection in the presenter. The second callback is
        // deliberately a no-op.
        adapter.register(
            MessageItemEntity::class.java,
            MessageItemViewBinder(this::messageItemClick, { _, _, _, _ -> }, true)
        )

        recyclerView = findViewById(R.id.message_recyclerview)
        refreshLayout = findViewById(R.id.refresh_layout)
        noCustomerView = findViewById(R.id.err_no_customer)

        recyclerView.itemAnimator = NoAlphaItemAnimator()  //instantiate new animator

        refreshLayout.setOnRefreshListener {
            batchKickCustomerPresenter.initRefresh()
        }

        recyclerView
            .addItemDecoration(
                HorizontalDivider.Builder(this).size(2)
                    .colorResId(R.color.zanim_line).build()
            )
        recyclerView.layoutManager = SmoothScrollLayoutManager(this)
        recyclerView.adapter = adapter

        // 选中人数
        selectNum = findViewById(R.id.selected_text)

        //全选&取消全选
        val allSelectBox = findViewById<CheckBox>(R.id.select_all)
        allSelectBox.background =
                createDrawableSelector(
                    this,
                    ContextCompat.getDrawable(this, getResourceId(this, R.attr.zanim_msglist_checkbox_checked)), ContextCompat
                        .getDrawable(this, R.drawable.zanim_checkbox_unchecked)
                )
        // Checking the box selects every item and unchecking it clears the selection. The count
        // label then updates through selectNumLive.
        allSelectBox.setOnCheckedChangeListener { buttonView, isChecked ->
            AutoTrackHelper.trackViewOnClick(buttonView)
            if (isChecked) {
                batchKickCustomerPresenter.selectAll()
            } else {
                batchKickCustomerPresenter.unselectAll()
            }
        }

        // 结束会话
        val kickCustomerBtn = findViewById<Button>(R.id.kick_customer)
        kickCustomerBtn.setBackgroundColor(ContextCompat.getColor(this, getResourceId(this, R.attr.zanim_primaryColor)))
        // Nothing is ended until the user confirms. The negative button only dismisses the dialog.
        kickCustomerBtn.setOnClickListener {
            AutoTrackHelper.trackViewOnClick(it)
            val builder: AlertDialog.Builder = AlertDialog.Builder(this@BatchKickCustomerActivity)
            builder
                    .setTitle("提示")
                    .setMessage("确定结束选中的会话吗")
                    .setCancelable(true)
                    .setNegativeButton("不") { _, _ ->
                    }
                    .setPositiveButton("是的") { _, _ ->
                        batchKickCustomerPresenter.kickSelected {
                            // On success, an empty result intent is returned and the screen
                            // closes. On failure, the dialog is already gone and the list stays as
                            // it is.
                            if (it) {
                                setResult(Activity.RESULT_OK, Intent())
                                finish()
                            }
                        }
                    }.show()

        }

        // Called last, because it needs the adapter, views and presenter set up above.
        initObservers()
    }
}
