/*
 * Shows one tab of an order list inside a refreshable RecyclerView, and chooses how to load it
 * from an integer tab code passed in the fragment arguments. initData picks a filter, a search or
 * a plain tab refresh from that code. The host activity or a search screen can later push filters
 * or keywords through the public search and filter methods. autoInject observes the view model's
 * page and event streams and updates BusinessOrderListAdapter rows. The row actions go through
 * OperationHelper, and the address-change round trip is paired with onActivityResult by request
 * code 1000.
 */
package com.zendador.business.order.ui.orderlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendador.address.data.MineAddressBean
import com.zendador.business.order.data.FilterParams
import com.zendador.business.order.data.OrderOperation
import com.zendador.business.order.databinding.BoOrderListFragmentBinding
import com.zendador.business.order.ui.orderlist.viewmodel.OrderViewModel
import com.zendador.max.common.ui.GuangBaseFragment
import com.zendador.max.widget.dialog.SweetDialog
import com.zendador.max.widget.utils.span.SpanUtils
import unnamed.ColorIds
import unnamed.DensityUtils
import unnamed.JsonTool
import unnamed.TrackingClient
import unnamed.Navigator2
import unnamed.OperationHelper
import unnamed.StringIds
import unnamed.TrackHelper

class OrderListFragment : GuangBaseFragment<BoOrderListFragmentBinding>() {

    /**
     * Tab code read from the "orderTab" argument in initData; it defaults to 1 when the argument
     * is missing.
     */
    private var orderTab: Int = 1
    /**
     * Index passed to the host's filterHelper; initData sets it to 1 for codes up to 99 and to 0
     * for codes 100 to 199.
     */
    private var filterIndex = 0
    private val viewModel: OrderViewModel by getViewModel(OrderViewModel::class.java, null, null)
    private val binding: BoOrderListFragmentBinding get() = viewBinding
    private lateinit var adapter: BusinessOrderListAdapter

    private var viewCreated = false
    /**
     * Kept only as a field and not in the arguments Bundle, so a fragment recreated by the system
     * has no callback.
     */
    private var onDestroyCallback:(() -> Unit)? = null
    companion object {
        /**
         * Only orderTab goes into the arguments; the callback is assigned directly on the new
         * instance.
         */
        fun newInstance(orderTab: Int, onDestroyCallback:(() -> Unit)? = null): OrderListFragment {
            val args = Bundle()
            val fragment = OrderListFragment()
            fragment.onDestroyCallback  = onDestroyCallback
            args.putInt("orderTab", orderTab)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        orderTab = arguments?.getInt("orderTab", 1) ?: 1

        // The exact codes 210, 502 and 605 are tested before the ranges, so for example 210 loads
        // nothing even though it lies in 200..299.
        when(orderTab){
            210, 502, 605 -> {
                // these tabs load nothing on init
            }
            in Int.MIN_VALUE..99 -> {
                filterIndex = 1
                // Casts the host to OrderManagerActivity, so codes in this range and in 100..199
                // require that host activity.
                viewModel.applyFilter((activity as OrderManagerActivity).filterHelper.getOrCreateFilter(filterIndex))
            }
            in 100..199 -> {
                filterIndex = 0
                viewModel.applyFilter((activity as OrderManagerActivity).filterHelper.getOrCreateFilter(filterIndex))
            }
            in 200..299 -> {
                viewModel.refreshOrdersByTab(true, true, false)
                binding.emptyView.setSubDesc(DensityUtils.getString(StringIds.emptySubDesc))

            }
            in 300..499 -> {
                // The safe cast lets this fragment sit in another host, where keyword and
                // filterParams become null and only the list is cleared.
                val searchActivity = activity as? OrderSearchActivity
                val keyword = searchActivity?.filterHelper?.keyword
                val filterParams = searchActivity?.filterParams

                if(!keyword.isNullOrEmpty()){
                    binding.emptyView.visibility = View.GONE
                    // Uses the lateinit adapter, so initView must already have run before initData
                    // reaches this branch.
                    adapter.setList(emptyList())
                    viewModel.applyCombineSearch(keyword, filterParams)
                }else{
                    binding.emptyView.visibility = View.GONE
                    adapter.setList(emptyList())
                }
            }
            in 500..599 -> {
                viewModel.refreshOrdersByTab(true, true, false)
            }
            in 600..699 -> {
                viewModel.refreshOrdersByTab(true, true, false)
            }
            else -> {
                viewModel.refreshOrdersByTab(true, true, false)
            }
        }

    }

    fun searchOrdersWithType(keyword: String?) {
        // Passes 1 as the second argument, where searchOrdersByKeyword passes null. The list is
        // cleared only when the view model returns true.
        if (viewModel.onSampleSearchTextChanged(keyword.orEmpty(), 1)) {
            binding.emptyView.visibility = View.GONE
            adapter.setList(emptyList())
        }
    }
    fun applyFilter(filter: OrderFilterVo) {
        // Calls made before the fragment reaches CREATED are dropped, not queued.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            viewModel.applyFilter(filter)
        }
    }

    fun applyFilterParams(keyword: String?, filterParams: FilterParams?) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            // The search is still applied before the view exists; viewCreated only guards the
            // binding and adapter access.
            if (viewModel.applyCombineSearch(keyword.orEmpty(), filterParams) && viewCreated) {
                binding.emptyView.visibility = View.GONE
                adapter.setList(emptyList())
            }
        }
    }

    fun searchOrdersByKeyword(keyword: String?) {
        if (viewModel.onSampleSearchTextChanged(keyword.orEmpty(), null)) {
            binding.emptyView.visibility = View.GONE
            adapter.setList(emptyList())
        }
    }

    fun searchOrders(keyword: String?) {
        if (viewModel.onOrderSearchTextChanged(keyword.orEmpty())) {
            binding.emptyView.visibility = View.GONE
            adapter.setList(emptyList())
        }
    }
    override fun initView() {
        binding.refreshLayout.setEnableAutoLoadMore(true)
        with(binding.refreshLayout) {
            setEnableLoadMore(true)
            // Pull-to-refresh and load-more differ only in the second argument passed to
            // refreshOrdersByTab.
            setOnRefreshListener { viewModel.refreshOrdersByTab(false, true, false) }
            setOnLoadMoreListener { viewModel.refreshOrdersByTab(false, false, false) }
        }

        val helper = OperationHelper(requireActivity(), viewModel, getMViewModelStoreOwner()) { action, value ->
            // 1013: modify-address button
            if (action == 1013) {
                // The callback value is expected to be a Pair whose first element is an
                // OrderOperation. The navigation is skipped for any other value, but the click is
                // still tracked.
                val pair = value as? Pair<*, *>
                if (pair != null) {
                    Navigator2.navigateFragment(
                        this, (pair.first as OrderOperation).targetKey, requestCode = 1000
                    )
                }
                TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "modify_address_btn", "SamplePage", null, null, null, null, 60, null)
            }
        }

        // Every row action is forwarded unchanged to the helper.
        adapter = BusinessOrderListAdapter(viewLifecycleOwner.lifecycleScope) { action, value ->
            helper.dispatch(action, value)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Set only after the adapter and RecyclerView are wired, so applyFilterParams touches them
        // only once both exist.
        viewCreated = true
        TrackHelper.trackRecyclerView(binding.recyclerView, lifecycle, 2)
    }
    override fun autoInject() {
        super.autoInject()

        // Both refresh indicators are stopped on every page. A loading page replaces the list and
        // shows the empty view when it has no items, while any other page is appended.
        viewModel.orderPage.observe(lLifecycleOwner) { state ->
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            val items = state.items.orEmpty()
            if (state.isLoading)  {
                adapter.setList(items)
                binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            } else {
                adapter.appendOrders(items)
            }
            if (state.hasMore()) {
                binding.refreshLayout.setNoMoreData(true)
            }
        }
        // Stops the indicators when the event carries true; false is ignored.
        viewModel.loading.observeEvent(this) { isLoading ->
            if(isLoading){
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }
        }

        viewModel.orderDetail.observeEvent(this) { detail ->
            detail ?: return@observeEvent
            adapter.replaceByOrderNo(detail)
        }

        viewModel.luckyBagOrder.observeEvent(this) { detail ->
            detail ?: return@observeEvent
            adapter.replaceByInnerBizNo(detail)
        }

        viewModel.actionResult.observeEvent(this) { result ->
            result ?: return@observeEvent
            adapter.updateStarred(result.first, result.second)
        }

        // This observer and the next one both receive each orderNoEvent value, so the same string
        // is removed by order number and by inner business number.
        viewModel.orderNoEvent.observeEvent(this) { result ->
            result ?: return@observeEvent
            adapter.removeByOrderNo(result)
        }

        viewModel.orderNoEvent.observeEvent(this) { result ->
            result ?: return@observeEvent
            adapter.removeByInnerBizNo(result)
        }

        viewModel.remarkUpdate.observeEvent(this) {  result ->
            adapter.updateRemark(result.first, result.second)
        }

        viewModel.toastMessage.observeEvent(this) { message ->
           Navigator2.navigate(requireActivity(), message)
        }

        viewModel.searchText.observeEvent(this) { keyword ->
            adapter.removeByOrderNo(keyword)
        }

        // The emitted flag value is not read; every emission shows the tip dialog unless the
        // fragment is detached from its activity.
        viewModel.errorFlag.observe(this) { flag ->
            val activity = activity ?: return@observe
            SweetDialog.factory.create(activity, SweetDialog.DialogType.TIP)
                .setMessage(DensityUtils.getString(StringIds.tipMessage))
                .setPositiveButton(
                    SpanUtils()
                        .append(DensityUtils.getString(StringIds.tipSpan))
                        .setForegroundColor(DensityUtils.getColor(ColorIds.tipPositive))
                        .create(),
                    { dialog, _, _ -> dialog.dismiss() }
                )
                .show()
        }
    }

    override fun initViewBinding(): BoOrderListFragmentBinding = BoOrderListFragmentBinding.inflate(layoutInflater)

    override fun getMViewModelStoreOwner(): ViewModelStoreOwner = this


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // The address arrives as a JSON string extra and the order number as a separate extra;
            // the order number is resolved to an adapter item before the update.
            val address = JsonTool.fromJson(data?.getStringExtra("address"), MineAddressBean::class.java)
            val orderNo = data?.getStringExtra("orderNo")
            viewModel.updateOrderAddress(address, adapter.findByOrderNo(orderNo))
        }
    }
    override fun onDestroy() {
        // Runs before super.onDestroy so the owner is notified while the fragment is still being
        // torn down.
        onDestroyCallback?.invoke()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleared before the view is destroyed so later applyFilterParams calls skip the binding
        // and adapter.
        viewCreated = false
        super.onDestroyView()
    }
}
