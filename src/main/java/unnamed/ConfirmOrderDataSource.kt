/*
 * Wraps ConfirmOrderApi calls for the order flow. Each method forwards its arguments to the
 * matching method on data inside execute, along with the loading flag and the result callback.
 * Results reach the caller only through that callback, and the class keeps no state beyond what
 * BasicDataResource holds.
 */
package unnamed

import com.zendador.max.payment.order.vo.AdvertPicVo
import com.zendador.max.payment.order.vo.ConfirmOrderBodyDTO
import com.zendador.max.payment.order.vo.GetOrderDTO
import com.zendador.max.payment.order.vo.IOrderCreationDTO
import com.zendador.max.payment.order.vo.ISimpleOrderConfirmationVO
import com.zendador.max.payment.order.vo.OrderConfirmVo
import com.zendador.max.payment.order.vo.PreOrderDTO
import com.zendador.max.payment.order.vo.ResultBookKeyDTO
import com.zendador.max.payment.pay.data.GoodsDetailList
import com.zendador.max.payment.sku.data.GiftGoodsLinkParam
import com.zendador.max.widget.item.ItemType
import kotlinx.coroutines.Job

/**
 * Every call goes through execute with the caller's loading flag and callback, and returns the
 * Job so the caller can hold on to the request.
 */
class ConfirmOrderDataSource(host: LoadingHost) :
    BasicDataResource<ConfirmOrderApi>(host, ConfirmOrderApi::class.java) {

    fun cacheOrderBookKey(loading: Boolean, confirmOrderBodyDTO: ConfirmOrderBodyDTO, callback: ResultCallback<ResultBookKeyDTO>): Job =
        execute(loading, callback) {
            data.cacheOrderBookKey(confirmOrderBodyDTO)
        }

    fun createOrder(loading: Boolean, getOrderDTO: IOrderCreationDTO, callback: ResultCallback<OrderConfirmVo>): Job =
        execute(loading, callback) {
            data.createOrder(getOrderDTO)
        }

    fun getOrderDetail(loading: Boolean, getOrderDTO: GetOrderDTO, callback: ResultCallback<PreOrderDTO>): Job =
        execute(loading, callback) {
            data.getOrderDetail(getOrderDTO)
        }

    /**
     * The caller cannot pick the loading flag here: it is always true. Like getSnackbarPicUrl,
     * this call also passes false as a third execute argument, which the other calls in this class
     * leave out.
     */
    fun generateGiftGoodsLink(giftGoodsLinkParam: GiftGoodsLinkParam, callback: ResultCallback<String>): Job =
        execute(true, callback, false) {
            data.generateGiftGoodsLink(giftGoodsLinkParam)
        }

    /**
     * loading is nullable and defaults to false, and the elvis turns null into false, so
     * getSnackbarPicUrl(null, cb) behaves like getSnackbarPicUrl(false, cb).
     */
    fun getSnackbarPicUrl(loading: Boolean? = false, callback: ResultCallback<AdvertPicVo>): Job =
        execute(loading ?: false, callback, false) {
            data.getSnackbarPicUrl()
        }

    fun recommendedListV2(
        loading: Boolean,
        page: Int,
        pageSize: Int,
        categoryRuleId: String?,
        alias: String,
        recommendScene: String?,
        currentCount: Int,
        callback: ResultCallback<GoodsDetailList>
    ): Job =
        execute(loading, callback) {
            // Every argument passes through unchanged except the last, which is fixed to
            // ItemType.orderPaySuccess.type whatever the caller wants.
            data.recommendedListV2(
                page,
                pageSize,
                categoryRuleId,
                alias,
                recommendScene,
                currentCount,
                ItemType.orderPaySuccess.type
            )
        }

    /**
     * Takes the same IOrderCreationDTO as createOrder but yields an ISimpleOrderConfirmationVO
     * rather than an OrderConfirmVo.
     */
    fun orderConfirm(loading: Boolean, getOrderDTO: IOrderCreationDTO, callback: ResultCallback<ISimpleOrderConfirmationVO>): Job =
        execute(loading, callback) {
            data.orderConfirm(getOrderDTO)
        }

}
