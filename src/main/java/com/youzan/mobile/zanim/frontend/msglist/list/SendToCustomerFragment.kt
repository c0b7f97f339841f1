/*
 * Shows a refreshable, paged list of message items so the user can pick a customer and send them a
 * SendModel. onAttach reads the channel and SendModel from the arguments, gets the presenter
 * ViewModel for this fragment and registers the item binder. onViewCreated wires the views and
 * calls initObservers, which attaches load-more, subscribes to the presenter's list, error and
 * no-customer streams, and starts the first refresh. Tapping an item that shouldBeBlocked allows
 * sends through the presenter behind a progress dialog, then invokes sendDone or sendFail, which
 * live only in fields set by newInstance.
 */
package com.youzan.mobile.zanim.frontend.msglist.list

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.debounce
import com.youzan.mobile.zanim.frontend.base.IMBaseFragment
import com.youzan.mobile.zanim.frontend.view.HorizontalDivider
import com.youzan.mobile.zanim.frontend.view.LoadMoreDelegate
import com.youzan.mobile.zanim.frontend.view.NoAlphaItemAnimator
import com.youzan.mobile.zanim.frontend.view.SmoothScrollLayoutManager
import com.youzan.wantui.widget.YzRefreshLayout

open class SendToCustomerFragment : IMBaseFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: YzRefreshLayout
    private lateinit var noCustomerView:View

    private lateinit var sendToCustomerPresenter: SendToCustomerPresenter

    private lateinit var adapter: MessageListAdapter
    private lateinit var channel: String
    private var sendDone: (() -> Unit)? = null
    private var sendFail: (() -> Unit)? = null
    private var sendModel: SendModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing "channel" argument becomes an empty string before it reaches the presenter
        // factory.
        channel = arguments?.getString("channel") ?: ""
        sendModel = arguments?.getParcelable(SEND_MODEL)
        // activity!! requires the fragment to be attached to an activity here; the ViewModel
        // provider reuses the same presenter for this fragment across configuration changes.
        sendToCustomerPresenter =
                ViewModelProviders.of(this, SendToCustomerPresenter.create(activity!!.application, channel))
                        .get(SendToCustomerPresenter::class.java)
        adapter = MessageListAdapter(0)
        // Taps go to messageItemClick; the second handler, taking a view, an entity and two
        // floats, is empty, so that gesture does nothing on this screen.
        val messageItemViewBinder = MessageItemViewBinder(::messageItemClick, { _: View, _: MessageItemEntity, _: Float, _: Float ->

        })
        adapter.register(MessageItemEntity::class.java, messageItemViewBinder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zanim_fragment_message_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.message_recyclerview)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        noCustomerView = view.findViewById(R.id.err_no_customer)
        recyclerView.itemAnimator = NoAlphaItemAnimator()
        // Pull-to-refresh asks the presenter to reload from the start; the spinner is stopped
        // later by the list, error or no-customer observers.
        refreshLayout.setOnRefreshListener {
            sendToCustomerPresenter.initRefresh()
        }
        recyclerView.addItemDecoration(HorizontalDivider.Builder(requireContext()).size(2).colorResId(R.color.zanim_line).build())
        val layoutManager = SmoothScrollLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        initObservers()
    }

    private fun initObservers() {
        // The subject hands the presenter's isLoading flag and loadMore call to the delegate
        // attached to recyclerView.
        val loadMoreDelegate = LoadMoreDelegate(object : LoadMoreDelegate.LoadMoreSubject {
            override fun isLoading(): Boolean {
                return sendToCustomerPresenter.isLoading
            }

            override fun onLoadMore() {
                sendToCustomerPresenter.loadMore()
            }
        })
        loadMoreDelegate.attach(recyclerView)

        // List updates are debounced; each one replaces the adapter contents, ends any refresh and
        // switches to the list state. items!! assumes the presenter never posts null.
        sendToCustomerPresenter.whenMessageListChanged().debounce().observe(this, Observer<List<MessageItemEntity>> { items ->
            adapter.updateList(items!!)
            whenHasCustomer()
        })

        // An error only stops the spinner, leaving the current list and visibility as they were.
        sendToCustomerPresenter.whenFetchListError().observe(this, Observer<Throwable> { _ ->
            stopRefreshIfRefreshing()
        })

        // The posted value is ignored, so any emission, even false, switches to the empty state.
        sendToCustomerPresenter.whenNoCustomer().observe(this, Observer<Boolean> {
            whenNoneCustomer()
        })

        // The explicit initRefresh loads the data, while autoRefresh shows the spinner that the
        // observers above later clear.
        sendToCustomerPresenter.initRefresh()
        refreshLayout.autoRefresh()
    }

    private fun messageItemClick(messageItemEntity: MessageItemEntity) {
        // Blocked items are ignored silently, with no dialog and no callback.
        if (!shouldBeBlocked(messageItemEntity)) {
            val progressDialog = ProgressDialog(context)
            // The dialog cannot be cancelled, so it stays until one of the two send callbacks
            // dismisses it.
            progressDialog.setCancelable(false)
            progressDialog.setMessage(getString(R.string.zanim_sending))
            progressDialog.show()
            // sendModel!! throws if the fragment was created without a SendModel.
            sendToCustomerPresenter.sendToCustomer(sendModel!!, messageItemEntity, {
                progressDialog.dismiss()
                Toast.makeText(context, getString(R.string.zanim_send_tocustomer_succ), Toast.LENGTH_LONG).show()
                sendDone?.invoke()
            }, { throwable ->
                progressDialog.dismiss()
                // The failure toast appends the throwable's string form to the message.
                Toast.makeText(context, getString(R.string.zanim_send_fail) + ", " + throwable, Toast.LENGTH_LONG).show()
                sendFail?.invoke()
            })
        }
    }

    /**
     * Subclasses override this to veto sending to an item; the default allows every item.
     */
    open fun shouldBeBlocked(messageItemEntity: MessageItemEntity): Boolean {
        return false
    }

    private fun stopRefreshIfRefreshing() {
        refreshLayout.finishRefresh()
    }

    private fun whenHasCustomer() {
        stopRefreshIfRefreshing()
        refreshLayout.isEnabled = true
        recyclerView.visibility = View.VISIBLE
        noCustomerView.visibility = View.GONE
    }

    private fun whenNoneCustomer() {
        stopRefreshIfRefreshing()
        // Refresh is disabled while the empty view shows, so no further pull can bring the list
        // back from this state.
        refreshLayout.isEnabled = false
        recyclerView.visibility = View.GONE
        noCustomerView.visibility = View.VISIBLE
    }

    companion object {

        private const val SEND_MODEL = "send_model"

        /**
         * A null channel is stored as null and turned into an empty string in onAttach; the
         * callbacks are plain fields, not part of the Bundle.
         */
        fun newInstance(channel: String?,
                        sendModel: SendModel?,
                        sendDone: (() -> Unit)?,
                        sendFail: (() -> Unit)?): SendToCustomerFragment {
            val sendToCustomerFragment = SendToCustomerFragment()
            sendToCustomerFragment.sendDone = sendDone
            sendToCustomerFragment.sendFail = sendFail
            val args = Bundle()
            args.putString("channel", channel)
            args.putParcelable(SEND_MODEL, sendModel)
            sendToCustomerFragment.arguments = args
            return sendToCustomerFragment
        }
    }

    data class SendModel(
            val messageType: String?,
            val title: String?,
            val cover: String?, //封面
            val url: String?,
            val desc: String?
    ) : Parcelable {

        /**
         * Fields must be read in the same order writeToParcel writes them: type, title, cover,
         * url, desc.
         */
        constructor(source: Parcel) : this(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageType)
            parcel.writeString(title)
            parcel.writeString(cover)
            parcel.writeString(url)
            parcel.writeString(desc)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SendModel> = object : Parcelable.Creator<SendModel> {
                override fun createFromParcel(source: Parcel): SendModel {
                    return SendModel(source)
                }

                override fun newArray(size: Int): Array<SendModel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
