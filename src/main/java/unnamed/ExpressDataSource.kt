package unnamed

import com.zendador.business.order.data.ExpressItem
import com.zendador.business.order.data.IDeliveryParam
import com.zendador.business.order.data.IDeliveryWindowResult

/**
 * Every call goes through execute with true and reports its outcome to the given callback.
 */
class ExpressDataSource(c: ApiContext) : BaseDataSource<DeliveryWindowApi>(c, DeliveryWindowApi::class.java) {

    fun delivery(param: IDeliveryParam, u: ResultCallback<String>){
        execute(true, u) {
            data.postSellerDelivery(param)
        }
    }

    fun getExpressList(u: ResultCallback<List<ExpressItem>>){
        execute(true, u) {
            data.getExpressList()
        }
    }

    /**
     * callSource and kdtId may be null and are passed to the service unchanged.
     */
    fun sellerDeliveryWindow(orderNo: String, callSource: Int?, kdtId: Long?, u: ResultCallback<IDeliveryWindowResult>) {
        execute(true, u) {
            data.getSellerDeliveryWindow(orderNo, callSource, kdtId)
        }
    }

    /**
     * goodCount is passed through with no range check here.
     */
    fun refundDeliveryWindow(orderNo: String, itemId: String, goodCount: Int, kdtId: Long?, u: ResultCallback<IDeliveryWindowResult>) {
        execute(true, u) {
            data.getRefundDeliveryWindow(orderNo, itemId, goodCount, kdtId)
        }
    }
}
