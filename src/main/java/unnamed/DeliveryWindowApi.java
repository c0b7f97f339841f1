/*
 * Declares Retrofit endpoints for seller and refund delivery windows, for posting a seller
 * delivery and for listing express items. Each method takes a Kotlin Continuation as its last
 * argument, which Retrofit handles as a suspending call. The real payload is therefore the NodeRsp
 * type inside the Continuation, not the declared Object return.
 */
package unnamed;

import com.zendador.business.order.data.ExpressItem;
import com.zendador.business.order.data.IDeliveryParam;
import com.zendador.business.order.data.IDeliveryWindowResult;
import com.zendador.remote.response.NodeRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface DeliveryWindowApi {

    /**
     * Retrofit leaves null query arguments out of the URL, so callSource and kdtId may be omitted.
     */
    @GET("/v4/maxApp/express/api/sellerDeliveryWindow")
    Object getSellerDeliveryWindow(
            @Query("orderNo") String orderNo,
            @Query("callSource") Integer callSource,
            @Query("kdtId") Long customerId,
            Continuation<? super NodeRsp<IDeliveryWindowResult>> continuation
                                         );

    /**
     * The IDeliveryParam body is serialized by the converter that the Retrofit instance was built
     * with.
     */
    @POST("/v4/maxApp/express/api/sellerDelivery")
    Object postSellerDelivery(@Body IDeliveryParam param, Continuation<? super NodeRsp<String>> continuation);

    @GET("/v4/maxApp/express/api/refundDeliveryWindow")
    Object getRefundDeliveryWindow(
            @Query("orderNo") String alias,
            @Query("itemId") String itemId,
            @Query("goodsNum") Integer goodsNum,
            @Query("kdtId") Long customerId,
            Continuation<? super NodeRsp<IDeliveryWindowResult>> continuation
                                        );

    @GET("/v4/maxApp/express/api/getExpressList")
    Object getExpressList(Continuation<? super NodeRsp<List<ExpressItem>>> continuation);
}
