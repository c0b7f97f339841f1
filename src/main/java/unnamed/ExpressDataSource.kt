/*
 * Exposes four order-delivery requests as callback-style calls. Each one runs inside execute(true,
 * u) and calls the matching API method, which takes a continuation as its last parameter.
 * suspendCoroutineUninterceptedOrReturn turns that call into a suspending one, and execute
 * delivers the outcome to the callback.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.zendador.business.order.data.ExpressItem
import com.zendador.business.order.data.IDeliveryParam
import com.zendador.business.order.data.IDeliveryWindowResult

class ExpressDataSource(c: ApiContext) : BaseDataSource<DeliveryWindowApi>(c, DeliveryWindowApi::class.java) {

    fun delivery(param: IDeliveryParam, u: ResultCallback<String>){
        execute(true, u) {
            // The API method gets the current continuation `it`; its return value is either the
            // result itself or the marker that it will resume later.
            suspendCoroutineUninterceptedOrReturn { data.postSellerDelivery(param, it) }
        }
    }

    fun getExpressList(u: ResultCallback<List<ExpressItem>>){
        execute(true, u) {
            suspendCoroutineUninterceptedOrReturn { data.getExpressList(it) }
        }
    }

    /**
     * The nullable callSource and kdtId are passed through unchanged.
     */
    fun sellerDeliveryWindow(orderNo: String, callSource: Int?, kdtId: Long?, u: ResultCallback<IDeliveryWindowResult>) {
        execute(true, u) {
            suspendCoroutineUninterceptedOrReturn { data.getSellerDeliveryWindow(orderNo, callSource, kdtId, it) }
        }
    }

    fun refundDeliveryWindow(orderNo: String, itemId: String, goodCount: Int, kdtId: Long?, u: ResultCallback<IDeliveryWindowResult>) {
        execute(true, u) {
            suspendCoroutineUninterceptedOrReturn { data.getRefundDeliveryWindow(orderNo, itemId, goodCount, kdtId, it) }
        }
    }
}
