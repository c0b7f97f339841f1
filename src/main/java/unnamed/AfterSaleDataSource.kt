/*
 * Wraps the after-sale and refund calls of AfterSaleRemoteService in callback-style methods. Every
 * method hands its loading flag and callback to the inherited execute. Inside that block it passes
 * the raw continuation to the same-named method on data through
 * suspendCoroutineUninterceptedOrReturn. That service method either returns its result at once or
 * returns COROUTINE_SUSPENDED and resumes the continuation later. The param objects and ids are
 * forwarded unchanged.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.zendador.business.order.data.ConsultItem
import com.zendador.business.order.data.IOrderRefundSearchParam
import com.zendador.business.order.data.IRefundAcceptRequestParam
import com.zendador.business.order.data.IRefundOperateParam
import com.zendador.business.order.data.RefundDTO
import com.zendador.business.order.data.RefundDTOList

/**
 * The LoadingHost and the AfterSaleRemoteService class go to BaseDataSource; the data property
 * that every method below calls comes from that base class.
 */
class AfterSaleDataSource(host: LoadingHost) : BaseDataSource<AfterSaleRemoteService>(host, AfterSaleRemoteService::class.java) {
    /**
     * Boolean result type, shared by the operate calls message, reject, sign and unsign, which
     * take an IRefundOperateParam instead of the accept param.
     */
    fun accept(loading: Boolean, param: IRefundAcceptRequestParam, resultCallback: ResultCallback<Boolean>) =
        execute(loading, resultCallback) { suspendCoroutineUninterceptedOrReturn { data.accept(param, it) } }

    /**
     * The callback type admits null here, as for detail and search, unlike the Boolean and String
     * results of the other calls.
     */
    fun consultList(loading: Boolean, refundId: String, resultCallback: ResultCallback<List<ConsultItem>?>) =
        execute(loading, resultCallback) { suspendCoroutineUninterceptedOrReturn { data.consultList(refundId, it) } }

    /**
     * Looks up by order number rather than refund id and delivers a non-null String type.
     */
    fun orderCustomerServiceUrl(loading: Boolean, orderNo: String, resultCallback: ResultCallback<String>) =
        execute(loading, resultCallback) { suspendCoroutineUninterceptedOrReturn { data.orderCustomerServiceUrl(orderNo, it) } }

    fun detail(loading: Boolean, refundId: String, resultCallback: ResultCallback<RefundDTO?>) =
        execute(loading, resultCallback) { suspendCoroutineUninterceptedOrReturn { data.detail(refundId, it) } }

    fun refundMessage(loading: Boolean, param: IRefundOperateParam, resultCallback: ResultCallback<Boolean>) =
        execute(loading, resultCallback) { suspendCoroutineUninterceptedOrReturn { data.refundMessage(param, it) } }

    fun reject(loading: Boolean, param: IRefundOperateParam, resultCallback: ResultCallback<Boolean>) =
        execute(loading, resultCallback) { suspendCoroutineUninterceptedOrReturn { data.reject(param, it) } }

    fun sign(loading: Boolean, param: IRefundOperateParam, resultCallback: ResultCallback<Boolean>) =
        execute(loading, resultCallback) { suspendCoroutineUninterceptedOrReturn { data.sign(param, it) } }

    /**
     * Search returns a possibly null RefundDTOList for the filters carried in param.
     */
    fun search(loading: Boolean, param: IOrderRefundSearchParam, resultCallback: ResultCallback<RefundDTOList?>) =
        execute(loading, resultCallback) { suspendCoroutineUninterceptedOrReturn { data.search(param, it) } }

    fun unsign(loading: Boolean, param: IRefundOperateParam, resultCallback: ResultCallback<Boolean>) =
        execute(loading, resultCallback) { suspendCoroutineUninterceptedOrReturn { data.unsign(param, it) } }
}
