/*
 * Declares the order endpoints as Retrofit suspend calls; each returns the gateway's NodeRsp
 * wrapper, whose data may be null, so callers check both the response and its data.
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
import com.zendador.remote.response.NodeRsp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The buying endpoints on the app gateway: book key, pre-order, confirmation and creation of an
 * order, the gift link, the snackbar picture and the goods recommended after paying. The paths
 * follow the gateway's order API (/v4/guangApp/order/api/<call>, gifts under /v4/maxApp/gift/api/).
 */
interface ConfirmOrderApi {

    /**
     * Posts the confirmation body and gets back a book key result.
     */
    @POST("/v4/guangApp/order/api/cacheOrderBookKey")
    suspend fun cacheOrderBookKey(@Body body: ConfirmOrderBodyDTO): NodeRsp<ResultBookKeyDTO?>

    @POST("/v4/guangApp/order/api/createOrder")
    suspend fun createOrder(@Body body: IOrderCreationDTO): NodeRsp<OrderConfirmVo?>

    /**
     * The detail call posts a GetOrderDTO and answers with a PreOrderDTO.
     */
    @POST("/v4/guangApp/order/api/getOrderDetail")
    suspend fun getOrderDetail(@Body body: GetOrderDTO): NodeRsp<PreOrderDTO?>

    /**
     * createOrder and orderConfirm take the same IOrderCreationDTO body but answer with different
     * types.
     */
    @POST("/v4/guangApp/order/api/orderConfirm")
    suspend fun orderConfirm(@Body body: IOrderCreationDTO): NodeRsp<ISimpleOrderConfirmationVO?>

    /**
     * Answers with the gift link as a bare string, or null.
     */
    @POST("/v4/maxApp/gift/api/generateGiftGoodsLink")
    suspend fun generateGiftGoodsLink(@Body body: GiftGoodsLinkParam): NodeRsp<String?>

    @GET("/v4/guangApp/order/api/getSnackbarPicUrl")
    suspend fun getSnackbarPicUrl(): NodeRsp<AdvertPicVo?>

    /**
     * Retrofit leaves null values of the nullable queries out of the url; page, pageSize,
     * currentCount and itemType are always sent.
     */
    @GET("/v4/guangApp/order/api/recommendedListV2")
    suspend fun recommendedListV2(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("categoryRuleId") categoryRuleId: String?,
        @Query("alias") alias: String,
        @Query("recommendScene") recommendScene: String?,
        @Query("currentCount") currentCount: Int,
        @Query("itemType") itemType: Int,
    ): NodeRsp<GoodsDetailList?>
}
