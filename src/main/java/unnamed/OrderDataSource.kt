/*
 * Turns OrderApi2's order calls, which take a continuation, into callback-style methods. Each
 * public method passes a loading flag, a nullable ResultCallback and a suspend block to the
 * inherited execute. Inside each block, suspendCoroutineUninterceptedOrReturn hands the raw
 * continuation to one OrderApi2 method, and the value that method returns or resumes with becomes
 * the block's result for execute to deliver. The API instance comes from the inherited getData
 * through getOrderApi, and the class declares no fields of its own.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.zendador.business.order.data.BusinessOrder
import com.zendador.business.order.data.BusinessOrderList
import com.zendador.business.order.data.IExchangeOrderSearchParam
import com.zendador.business.order.data.ILogisticsUpdateRequestParam
import com.zendador.business.order.data.IOrderAddressModifyDTO
import com.zendador.business.order.data.IOrderCountSearchParams
import com.zendador.business.order.data.IOrderSearchParam
import com.zendador.business.order.data.ISampleOrderSearchParam
import com.zendador.business.order.data.OrderCount

/**
 * The class literal handed to the base class matches the OrderApi2 type that getData returns to
 * getOrderApi.
 */
class OrderDataSource(
    c: ApiContext
) : BaseDataSource<OrderApi2>(c, OrderApi2::class.java) {

    private fun getOrderApi(): OrderApi2 {
        return getData()
    }

    fun buyerModifyOrderAddress(loading: Boolean, param: IOrderAddressModifyDTO, callback: ResultCallback<Boolean>?) = execute(loading, callback) {
        // The API method gets the continuation without interception. It must either return its
        // result directly or return COROUTINE_SUSPENDED and resume the continuation later, and the
        // block then continues on whichever thread resumes it. Every method below follows the same
        // contract.
        suspendCoroutineUninterceptedOrReturn { getOrderApi().modifyBuyerOrderAddress(param, it) }
    }

    fun cacelPcaOrder(loading: Boolean, pcaOrderNo: String, callback: ResultCallback<Boolean>?) = execute(loading, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().cancelPcaOrder(pcaOrderNo, it) }
    }

    fun confirmReceive(loading: Boolean, kdtId: Long?, orderNo: String, callback: ResultCallback<Boolean>?) = execute(loading, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().confirmReceive(kdtId, orderNo, it) }
    }

    fun cancelGiftOrder(loading: Boolean, orderNo: String, callback: ResultCallback<Boolean>?) = execute(loading, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().cancelGiftOrder(orderNo, it) }
    }

    fun getExchangeListData(loading: Boolean, param: IExchangeOrderSearchParam, callback: ResultCallback<BusinessOrderList>?) = execute(loading, callback) {
        // Only searchText, pageNo and pageSize are taken from the search object and passed one by
        // one. Any other fields it carries never reach the API.
        suspendCoroutineUninterceptedOrReturn { getOrderApi().searchExchangeOrders(param.searchText, param.pageNo, param.pageSize, it) }
    }

    /**
     * There is no loading parameter, so execute always receives true here.
     */
    fun getOrderCancelReason(callback: ResultCallback<List<String>>?) = execute(true, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().getOrderCancelReasons(it) }
    }

    fun getOrderList(loading: Boolean, param: IOrderSearchParam, callback: ResultCallback<BusinessOrderList>?) = execute(loading, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().searchOrders(param, it) }
    }

    /**
     * Takes the same IOrderSearchParam as getOrderList, so one filter object can drive both the
     * list and its single Long total.
     */
    fun getOrderCount(loading: Boolean, param: IOrderSearchParam, callback: ResultCallback<Long>?) = execute(loading, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().getOrderCount(param, it) }
    }

    fun getPcaOrderDetail(loading: Boolean, orderNo: String, callback: ResultCallback<BusinessOrder>?) = execute(loading, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().getPcaOrderDetail(orderNo, it) }
    }

    /**
     * Takes a separate count-search type and returns a list of OrderCount values rather than one
     * total.
     */
    fun orderSearchCount(loading: Boolean, param: IOrderCountSearchParams, callback: ResultCallback<List<OrderCount>>?) = execute(loading, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().getOrderCounts(param, it) }
    }

    fun getSampleOrderDetail(loading: Boolean, orderNo: String, innerBizNo: String, bizType: String, callback: ResultCallback<BusinessOrder>?) = execute(loading, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().getSampleOrderDetail(orderNo, innerBizNo, bizType, it) }
    }

    fun getSampleListData(loading: Boolean, param: ISampleOrderSearchParam, callback: ResultCallback<BusinessOrderList>?) = execute(loading, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().searchSampleOrders(param, it) }
    }

    /**
     * The result type is nullable String, so the callback may receive null as a successful result.
     */
    fun orderCustomerServiceUrl(loading: Boolean, orderNo: String, callback: ResultCallback<String?>?) = execute(loading, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().getOrderCustomerServiceUrl(orderNo, it) }
    }

    fun orderDetail(loading: Boolean, orderNo: String, callback: ResultCallback<BusinessOrder>?) = execute(loading, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().getOrderDetail(orderNo, it) }
    }

    fun refreshOrderListItem(loading: Boolean, orderNo: String, callback: ResultCallback<BusinessOrder>?) = execute(loading, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().refreshOrder(orderNo, it) }
    }

    /**
     * Loading is fixed to false. The star value goes to rateOrder unchanged, with no range check
     * in this method.
     */
    fun orderStar(orderNo: String, star: Int, callback: ResultCallback<Boolean>?) = execute(false, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().rateOrder(orderNo, star, it) }
    }

    fun refreshSampleListItem(loading: Boolean, orderNo: String?, innerBizNo: String?, bizType: String?, callback: ResultCallback<BusinessOrder>?) = execute(loading, callback) {
        // The three nullable identifiers are passed through as they are, whereas
        // getSampleOrderDetail requires all three to be non-null.
        suspendCoroutineUninterceptedOrReturn { getOrderApi().refreshSampleOrder(orderNo, innerBizNo, bizType, it) }
    }

    /**
     * Loading is fixed to false. A null kdtId is forwarded unchanged, as in confirmReceive.
     */
    fun sellerRemark(orderNo: String, remark: String, kdtId: Long?, callback: ResultCallback<Boolean>?) = execute(false, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().addSellerRemark(orderNo, remark, kdtId, it) }
    }

    /**
     * Loading is fixed to true, and the cancel reason string is sent as given.
     */
    fun sellerCancelOrder(orderNo: String, reason: String, kdtId: Long?, callback: ResultCallback<Boolean>?) = execute(true, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().sellerCancelOrder(orderNo, reason, kdtId, it) }
    }

    fun updateReceiverLogistics(loading: Boolean, param: ILogisticsUpdateRequestParam, callback: ResultCallback<Boolean>?) = execute(loading, callback) {
        suspendCoroutineUninterceptedOrReturn { getOrderApi().updateReceiverLogistics(param, it) }
    }
}
