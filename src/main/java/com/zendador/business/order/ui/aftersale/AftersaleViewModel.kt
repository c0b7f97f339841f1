/*
 * Serves three screens, each reading its own saved-state keys. For the list, init builds
 * searchParam once from the tab code; loadPage then sends it with the current page number and
 * keyword, and publishes each page with a last-page flag derived from its size. For the detail,
 * the refund is loaded by id, and each seller action that succeeds reloads it quietly so the new
 * status shows. For the consult page, sending a message reloads the message list.
 */
package com.zendador.business.order.ui.aftersale

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.zendador.address.data.MineAddressBean
import com.zendador.business.order.data.ConsultItem
import com.zendador.business.order.data.ConsultPageParams
import com.zendador.business.order.data.EGuangOrderType
import com.zendador.business.order.data.ICombineSearchParam
import com.zendador.business.order.data.IOrderRefundSearchParam
import com.zendador.business.order.data.IRefundAcceptRequestParam
import com.zendador.business.order.data.IRefundOperateParam
import com.zendador.business.order.data.RefundDTO
import com.zendador.business.order.data.RefundDTOList
import com.zendador.business.order.data.RefundStatus
import com.zendador.business.order.data.TabItemSizeEvent
import com.zendador.max.common.livedata.NoStickyLiveData
import com.zendador.max.common.viewmodel.GuangBaseViewModel
import unnamed.AfterSaleDataSource
import unnamed.AppEventBus
import unnamed.CodedException
import unnamed.ListHolder
import unnamed.PagedResult
import unnamed.ResultCallback

/**
 * The after-sale (refund) pages' model: one tab's paged list or a keyword search, a refund's
 * detail and the seller's answers to it (accept, refuse, sign for returned goods, platform help),
 * and the consult history with its messages.
 *
 * Saved state: "orderTab" (list tab code), "refundId" and "orderType" (detail page), and
 * "consultPageParams" (consult page).
 */
class AftersaleViewModel(private val savedStateHandle: SavedStateHandle) : GuangBaseViewModel() {

    private val dataSource = AfterSaleDataSource(this)

    /** A page of the list: first page or not, the items, and whether it was the last page. */
    val refundPageLiveData = MutableLiveData<PagedResult<RefundDTO>>()

    /** true once a list request has finished, so the pull-to-refresh spinners can stop. */
    val loadingState = NoStickyLiveData<Boolean>()

    /** A link to open (the customer service page). */
    val messageLiveData = NoStickyLiveData<String>()

    val refundLiveData = MutableLiveData<RefundDTO>()

    /** Whether the detail page shows its loading view. */
    val progressLiveData = MutableLiveData<Boolean>()

    val consultItemsLiveData = MutableLiveData<List<ConsultItem>>()

    /**
     * Read once at construction and null outside the consult page; sendRefundMessage and
     * loadConsultList then do nothing.
     */
    val pageParams: ConsultPageParams? = savedStateHandle.get<ConsultPageParams>("consultPageParams")

    /**
     * A missing tab gives 0, which means the SELF type and no status filter.
     */
    private val orderTab: Int = savedStateHandle.get<Int>("orderTab") ?: 0

    /**
     * The page size is fixed here; the page, keyword and filters are set per request.
     */
    private val searchParam = IOrderRefundSearchParam(pageSize = PAGE_SIZE)

    /**
     * The next page to request. It advances only on success, so the next load retries a page that
     * failed.
     */
    private var pageNo = 1

    /**
     * Empty means no search text.
     */
    private var keyword = ""

    init {
        // 1000s are the distribution (CPS) orders' after-sales, 1100s the shop's own (SELF).
        searchParam.guangOrderTypes = listOf(
            if (orderTab in 1000..1099) EGuangOrderType.CPS.type else EGuangOrderType.SELF.type
        )
        // Any other tab, including the search tabs 1004 and 1105, has no status filter and lists
        // every status.
        searchParam.refundOrderStatus = when (orderTab) {
            // waiting for the seller: a new application, or returned goods to sign for
            1001, 1101 -> listOf(RefundStatus.BUYER_APPLY_REFUND.type, RefundStatus.WAIT_SELLER_SIGN_GOODS.type)
            // waiting for the buyer
            1103 -> listOf(
                RefundStatus.WAIT_BUYER_HANDLE.type, RefundStatus.WAIT_BUYER_SEND_GOODS.type,
                RefundStatus.SELLER_REFUSE_RECIVE_GOODS.type, RefundStatus.SELLER_RECIVE_SEND_GOODS.type
            )
            1003, 1104 -> listOf(RefundStatus.CLOSE.type, RefundStatus.SUCCESS.type)
            else -> null
        }
    }

    /** The order type of the refund on the detail page, as the consult page compares it (a string). */
    val orderType: String?
        get() = savedStateHandle.get<Any>("orderType")?.toString()
            ?: refundLiveData.value?.extra?.guangOrderType?.toString()

    private fun isSearchTab() = orderTab == 1004 || orderTab == 1105

    /**
     * Loads the first page again (refresh) or the next one. A search tab loads nothing until it
     * has a keyword.
     */
    fun loadPage(showLoading: Boolean, refresh: Boolean) {
        if (isSearchTab() && keyword.isEmpty()) {
            // Reports the load as finished so the refresh spinner stops, although nothing was
            // requested.
            loadingState.setValue(true)
            return
        }
        if (refresh) {
            pageNo = 1
        }
        searchParam.pageNo = pageNo
        // A non-empty keyword is matched against item name, order number, refund id and receiver
        // name.
        searchParam.combineSearchParam = if (keyword.isEmpty()) null else ICombineSearchParam(
            maybeItemName = true, maybeOrderNo = true, maybeRefundId = true, maybeReceiverName = true,
            combineSearchText = keyword
        )
        dataSource.search(showLoading, searchParam, object : Callback<RefundDTOList?>() {
            override fun onSuccess(data: RefundDTOList?) {
                loadingState.setValue(true)
                val items = data?.items.orEmpty()
                val first = pageNo == 1
                // Fewer than PAGE_SIZE items marks the last page: 7 of 10 ends the list, while
                // exactly 10 lets the next load run and possibly come back empty.
                refundPageLiveData.value = ListHolder(first, items, items.size < PAGE_SIZE)
                if (first) {
                    // Only the first page posts the tab's total, so tab counts update on refresh;
                    // a missing total counts as 0.
                    AppEventBus.INSTANCE.post(TabItemSizeEvent(orderTab, data?.total ?: 0L))
                }
                pageNo++
            }

            override fun onError(exception: CodedException?) {
                // On error no page is published and pageNo stays, so the same page is requested
                // next time.
                loadingState.setValue(true)
            }
        })
    }

    /**
     * Takes a new keyword; true when it differs from the current one, and then the first page of
     * results is loaded.
     */
    fun search(keyword: String): Boolean {
        // The same keyword, even an empty one, reloads nothing.
        if (keyword == this.keyword) {
            return false
        }
        this.keyword = keyword
        loadPage(showLoading = true, refresh = true)
        return true
    }

    /** Loads the refund of the detail page; only the first load shows the loading view. */
    fun fetchRefundDetail(firstLoad: Boolean) {
        // The saved id may be of any type. Without one, nothing loads and no loading view shows.
        val refundId = savedStateHandle.get<Any>("refundId")?.toString() ?: return
        if (firstLoad) {
            // Reloads after seller actions pass false, so the loading view stays hidden.
            progressLiveData.value = true
        }
        dataSource.detail(false, refundId, object : Callback<RefundDTO?>() {
            override fun onSuccess(data: RefundDTO?) {
                progressLiveData.value = false
                // A null result keeps the refund already shown.
                if (data != null) {
                    refundLiveData.value = data
                }
            }

            override fun onError(exception: CodedException?) {
                progressLiveData.value = false
            }
        })
    }

    /** Asks for the platform's help: opens the order's customer service page. */
    fun applyPlatform(orderNo: String?) {
        // A null order number is sent as an empty string; an empty link is not published.
        dataSource.orderCustomerServiceUrl(true, orderNo.orEmpty(), object : Callback<String>() {
            override fun onSuccess(data: String?) {
                if (!data.isNullOrEmpty()) {
                    messageLiveData.setValue(data)
                }
            }
        })
    }

    /**
     * Agrees to the refund; for a return of goods, address is where the buyer sends them back.
     */
    fun acceptRefund(dto: RefundDTO, address: MineAddressBean? = null) {
        // Without an address the return fields are sent as null.
        val param = IRefundAcceptRequestParam(
            kdtId = dto.kdtId,
            refundId = dto.detailExtra?.refundNo,
            orderNo = dto.orderNo,
            itemId = dto.detailExtra?.itemId,
            name = address?.userName,
            mobile = address?.tel,
            province = address?.province,
            city = address?.city,
            region = address?.county,
            address = address?.addressDetail,
            areaCode = address?.areaCode,
        )
        // On success the detail reloads without its loading view; errors reach only Callback's
        // empty onError.
        dataSource.accept(true, param, reloadOnSuccess())
    }

    /** Confirms the returned goods arrived, which completes the refund. */
    fun acceptReturnGoods(dto: RefundDTO) {
        dataSource.sign(true, operateParam(dto, null), reloadOnSuccess())
    }

    fun refuseRefund(model: RefundDTO, reason: String?) {
        // The reason is sent as the remark.
        dataSource.reject(true, operateParam(model, reason), reloadOnSuccess())
    }

    /** Refuses the returned goods (they did not arrive as agreed). */
    fun refuseReceiveGoods(model: RefundDTO, reason: String?) {
        dataSource.unsign(true, operateParam(model, reason), reloadOnSuccess())
    }

    /** Leaves a message in the consult history, then loads the history again. */
    fun sendRefundMessage(message: String?) {
        val params = pageParams ?: return
        val param = IRefundOperateParam(
            kdtId = params.kdtId,
            orderNo = params.orderNo,
            refundId = params.refundId,
            message = message,
        )
        dataSource.refundMessage(true, param, object : Callback<Boolean>() {
            override fun onSuccess(data: Boolean?) {
                // Reloads the history whatever Boolean comes back, even false.
                loadConsultList()
            }
        })
    }

    private fun loadConsultList() {
        val refundId = pageParams?.refundId ?: return
        dataSource.consultList(false, refundId, object : Callback<List<ConsultItem>?>() {
            override fun onSuccess(data: List<ConsultItem>?) {
                // A null list is published as empty.
                consultItemsLiveData.value = data.orEmpty()
            }
        })
    }

    /**
     * The refund id comes from detailExtra.refundNo; a missing detailExtra sends it and itemId as
     * null.
     */
    private fun operateParam(dto: RefundDTO, remark: String?) = IRefundOperateParam(
        kdtId = dto.kdtId,
        itemId = dto.detailExtra?.itemId,
        orderNo = dto.orderNo,
        refundId = dto.detailExtra?.refundNo,
        remark = remark,
    )

    /**
     * A new callback for each action; the returned Boolean is ignored.
     */
    private fun reloadOnSuccess() = object : Callback<Boolean>() {
        override fun onSuccess(data: Boolean?) {
            fetchRefundDetail(false)
        }
    }

    /** A request callback with nothing to do on start or on error (the host shows the error). */
    private abstract class Callback<T> : ResultCallback<T> {
        override fun onStart() {
        }

        override fun onError(exception: CodedException?) {
        }
    }

    companion object {
        /**
         * Used both as the request's page size and as the threshold for the last page.
         */
        private const val PAGE_SIZE = 10
    }
}
