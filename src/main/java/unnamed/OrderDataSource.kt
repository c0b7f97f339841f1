package unnamed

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
 * Each public method wraps one OrderApi2 call in execute, passing the loading flag and a callback
 * that may be null.
 */
class OrderDataSource(
    c: ApiContext
) : BaseDataSource<OrderApi2>(c, OrderApi2::class.java) {

    /**
     * Returns the OrderApi2 instance that BaseDataSource was built for from the class passed to
     * its constructor.
     */
    private fun getOrderApi(): OrderApi2 {
        return getData()
    }

    fun buyerModifyOrderAddress(loading: Boolean, param: IOrderAddressModifyDTO, callback: ResultCallback<Boolean>?) = execute(loading, callback) {
        getOrderApi().modifyBuyerOrderAddress(param)
    }

    fun cacelPcaOrder(loading: Boolean, pcaOrderNo: String, callback: ResultCallback<Boolean>?) = execute(loading, callback) {
        getOrderApi().cancelPcaOrder(pcaOrderNo)
    }

    fun confirmReceive(loading: Boolean, kdtId: Long?, orderNo: String, callback: ResultCallback<Boolean>?) = execute(loading, callback) {
        getOrderApi().confirmReceive(kdtId, orderNo)
    }

    fun cancelGiftOrder(loading: Boolean, orderNo: String, callback: ResultCallback<Boolean>?) = execute(loading, callback) {
        getOrderApi().cancelGiftOrder(orderNo)
    }

    /**
     * Only searchText, pageNo and pageSize are taken from the param and passed as separate
     * arguments, so any other field set on it has no effect on this request.
     */
    fun getExchangeListData(loading: Boolean, param: IExchangeOrderSearchParam, callback: ResultCallback<BusinessOrderList>?) = execute(loading, callback) {
        getOrderApi().searchExchangeOrders(param.searchText, param.pageNo, param.pageSize)
    }

    /**
     * Loading is always true here; the callback receives the list of cancel reasons the API
     * returns.
     */
    fun getOrderCancelReason(callback: ResultCallback<List<String>>?) = execute(true, callback) {
        getOrderApi().getOrderCancelReasons()
    }

    fun getOrderList(loading: Boolean, param: IOrderSearchParam, callback: ResultCallback<BusinessOrderList>?) = execute(loading, callback) {
        getOrderApi().searchOrders(param)
    }

    /**
     * This takes the same IOrderSearchParam as getOrderList, not IOrderCountSearchParams, and
     * yields a single Long rather than the per-status list from orderSearchCount.
     */
    fun getOrderCount(loading: Boolean, param: IOrderSearchParam, callback: ResultCallback<Long>?) = execute(loading, callback) {
        getOrderApi().getOrderCount(param)
    }

    fun getPcaOrderDetail(loading: Boolean, orderNo: String, callback: ResultCallback<BusinessOrder>?) = execute(loading, callback) {
        getOrderApi().getPcaOrderDetail(orderNo)
    }

    fun orderSearchCount(loading: Boolean, param: IOrderCountSearchParams, callback: ResultCallback<List<OrderCount>>?) = execute(loading, callback) {
        getOrderApi().getOrderCounts(param)
    }

    fun getSampleOrderDetail(loading: Boolean, orderNo: String, innerBizNo: String, bizType: String, callback: ResultCallback<BusinessOrder>?) = execute(loading, callback) {
        getOrderApi().getSampleOrderDetail(orderNo, innerBizNo, bizType)
    }

    fun getSampleListData(loading: Boolean, param: ISampleOrderSearchParam, callback: ResultCallback<BusinessOrderList>?) = execute(loading, callback) {
        getOrderApi().searchSampleOrders(param)
    }

    fun orderCustomerServiceUrl(loading: Boolean, orderNo: String, callback: ResultCallback<String?>?) = execute(loading, callback) {
        getOrderApi().getOrderCustomerServiceUrl(orderNo)
    }

    fun orderDetail(loading: Boolean, orderNo: String, callback: ResultCallback<BusinessOrder>?) = execute(loading, callback) {
        getOrderApi().getOrderDetail(orderNo)
    }

    fun refreshOrderListItem(loading: Boolean, orderNo: String, callback: ResultCallback<BusinessOrder>?) = execute(loading, callback) {
        getOrderApi().refreshOrder(orderNo)
    }

    /**
     * The loading flag is fixed to false here, so starring an order never shows the loading
     * indicator, whatever the caller's screen state.
     */
    fun orderStar(orderNo: String, star: Int, callback: ResultCallback<Boolean>?) = execute(false, callback) {
        getOrderApi().rateOrder(orderNo, star)
    }

    fun refreshSampleListItem(loading: Boolean, orderNo: String, innerBizNo: String, bizType: String, callback: ResultCallback<BusinessOrder>?) = execute(loading, callback) {
        getOrderApi().refreshSampleOrder(orderNo, innerBizNo, bizType)
    }

    /**
     * Like orderStar, a remark is saved with loading fixed to false; kdtId may be null and is
     * passed on unchanged.
     */
    fun sellerRemark(orderNo: String, remark: String, kdtId: Long?, callback: ResultCallback<Boolean>?) = execute(false, callback) {
        getOrderApi().addSellerRemark(orderNo, remark, kdtId)
    }

    /**
     * Unlike sellerRemark, cancelling always passes true for loading, so the caller cannot
     * suppress the indicator for this call.
     */
    fun sellerCancelOrder(orderNo: String, reason: String, kdtId: Long?, callback: ResultCallback<Boolean>?) = execute(true, callback) {
        getOrderApi().sellerCancelOrder(orderNo, reason, kdtId)
    }

    fun updateReceiverLogistics(loading: Boolean, param: ILogisticsUpdateRequestParam, callback: ResultCallback<Boolean>?) = execute(loading, callback) {
        getOrderApi().updateReceiverLogistics(param)
    }
}
