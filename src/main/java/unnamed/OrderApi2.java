/*
 * Declares order, sample-order, gift and customer-service endpoints as a Retrofit interface, and
 * keeps no state. Each method takes a Continuation as its last parameter, the Java shape of a
 * Kotlin suspend function, so a coroutine caller resumes with the parsed NodeRsp result. Paths
 * that start with "/" resolve against the host of the configured base URL, while annotations
 * holding a full URL replace the base URL entirely. @FormUrlEncoded methods send their @Field
 * values as a form body, @Body parameters go through the configured converter, and @Query values
 * are appended to the URL.
 */
package unnamed;

import com.zendador.business.order.data.BusinessOrder;
import com.zendador.business.order.data.BusinessOrderList;
import com.zendador.business.order.data.ILogisticsUpdateRequestParam;
import com.zendador.business.order.data.IOrderAddressModifyDTO;
import com.zendador.business.order.data.IOrderCountSearchParams;
import com.zendador.business.order.data.IOrderSearchParam;
import com.zendador.business.order.data.ISampleOrderSearchParam;
import com.zendador.business.order.data.OrderCount;
import com.zendador.remote.response.NodeRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface OrderApi2 {

    /**
     * The whole DTO is serialised as the request body, so any field the converter writes is sent.
     */
    @POST("/v4/maxApp/businessOrder/api/buyerModifyOrderAddress")
    Object modifyBuyerOrderAddress(@Body IOrderAddressModifyDTO addressModifyDTO, Continuation<? super NodeRsp<Boolean>> continuation);

    @GET("/v4/maxApp/businessOrder/api/orderCustomerServiceUrl")
    Object getOrderCustomerServiceUrl(@Query("orderNo") String orderNo, Continuation<? super NodeRsp<String>> continuation);

    /**
     * A full URL in the annotation means this call ignores the base URL, like every other method
     * here whose annotation holds a full URL.
     */
    @FormUrlEncoded
    @POST("https://orders.shop.example/biz/order/sample/pca-order-cancle")
    Object cancelPcaOrder(@Field("pcaOrderNo") String pcaOrderNo, Continuation<? super NodeRsp<Boolean>> continuation);

    @GET("/v4/maxApp/businessOrder/api/getOrderCancelReason")
    Object getOrderCancelReasons(Continuation<? super NodeRsp<List<String>>> continuation);

    @POST("https://orders.shop.example/biz/order/sample/order-list-sample")
    Object searchSampleOrders(@Body ISampleOrderSearchParam searchParam, Continuation<? super NodeRsp<BusinessOrderList>> continuation);

    /**
     * All three query values go in the URL; Retrofit leaves out a query parameter whose value is
     * null, so a null innerBizNo or bizType drops that parameter.
     */
    @GET("https://orders.shop.example/biz/order/sample/order-refresh-sample")
    Object refreshSampleOrder(@Query("orderNo") String orderNo, @Query("innerBizNo") String innerBizNo, @Query("bizType") String bizType, Continuation<? super NodeRsp<BusinessOrder>> continuation);

    @FormUrlEncoded
    @POST("/v4/maxApp/businessOrder/api/sellerRemark")
    Object addSellerRemark(@Field("orderNo") String orderNo, @Field("remark") String remark, @Field("kdtId") Long kdtId, Continuation<? super NodeRsp<Boolean>> continuation);

    @FormUrlEncoded
    @POST("/v4/maxApp/businessOrder/api/sellerCancelOrder")
    Object sellerCancelOrder(@Field("orderNo") String orderNo, @Field("cancelReason") String cancelReason, @Field("kdtId") Long kdtId, Continuation<? super NodeRsp<Boolean>> continuation);

    /**
     * star is a primitive int, so it is always sent, including 0.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/businessOrder/api/orderStar")
    Object rateOrder(@Field("orderNo") String orderNo, @Field("star") int star, Continuation<? super NodeRsp<Boolean>> continuation);

    /**
     * Takes the same search parameter type as searchOrders but returns only a count.
     */
    @POST("/v4/maxApp/businessOrder/api/getOrderCount")
    Object getOrderCount(@Body IOrderSearchParam searchParam, Continuation<? super NodeRsp<Long>> continuation);

    @POST("https://orders.shop.example/biz/order/order-list")
    Object searchOrders(@Body IOrderSearchParam searchParam, Continuation<? super NodeRsp<BusinessOrderList>> continuation);

    @POST("/v4/maxApp/businessOrder/api/updateReceiverLogistics")
    Object updateReceiverLogistics(@Body ILogisticsUpdateRequestParam requestParam, Continuation<? super NodeRsp<Boolean>> continuation);

    @GET("https://orders.shop.example/biz/order/order-detail")
    Object getOrderDetail(@Query("orderNo") String orderNo, Continuation<? super NodeRsp<BusinessOrder>> continuation);

    @GET("https://orders.shop.example/biz/order/order-refresh")
    Object refreshOrder(@Query("orderNo") String orderNo, Continuation<? super NodeRsp<BusinessOrder>> continuation);

    /**
     * Returns a list of OrderCount entries from a separate count parameter type, unlike
     * getOrderCount, which returns a single Long.
     */
    @POST("https://orders.shop.example/biz/order/order-count")
    Object getOrderCounts(@Body IOrderCountSearchParams countSearchParams, Continuation<? super NodeRsp<List<OrderCount>>> continuation);

    @GET("https://orders.shop.example/biz/order/sample/order-detail-sample")
    Object getSampleOrderDetail(@Query("orderNo") String orderNo, @Query("innerBizNo") String innerBizNo, @Query("bizType") String bizType, Continuation<? super NodeRsp<BusinessOrder>> continuation);

    @FormUrlEncoded
    @POST("/v4/maxApp/gift/api/cancelGiftOrder")
    Object cancelGiftOrder(@Field("giftRecordNo") String giftRecordNo, Continuation<? super NodeRsp<Boolean>> continuation);

    @GET("https://orders.shop.example/biz/order/sample/pca-order-detail")
    Object getPcaOrderDetail(@Query("orderNo") String orderNo, Continuation<? super NodeRsp<BusinessOrder>> continuation);

    @FormUrlEncoded
    @POST("/v4/maxApp/businessOrder/api/confirmReceive")
    Object confirmReceive(@Field("kdtId") Long kdtId, @Field("orderNo") String orderNo, Continuation<? super NodeRsp<Boolean>> continuation);

    /**
     * pageNo and pageSize are boxed, so passing null leaves them out of the query string.
     */
    @GET("/v4/maxApp/businessOrder/api/exchangeOrderSearch")
    Object searchExchangeOrders(@Query("searchText") String searchText, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, Continuation<? super NodeRsp<BusinessOrderList>> continuation);
}
