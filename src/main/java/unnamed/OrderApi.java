/*
 * Retrofit service for two order endpoints, written as suspend-style calls through a trailing
 * Continuation: a GET reading a LightOrder by kdtId and order number, and a form-encoded POST
 * cancelling a buyer order, each wrapped in NodeRsp.
 */
package unnamed;

import com.zendador.max.payment.pay.LightOrder;
import com.zendador.remote.response.NodeRsp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface OrderApi {
    @GET("/v4/guangApp/order/api/getLightOrder")
    Object getLightOrder(
            @Query("kdtId") long kdtId,
            @Query("orderNo") String orderNo,
            Continuation<? super NodeRsp<LightOrder>> continuation
    );

    @FormUrlEncoded
    @POST("/v4/maxApp/businessOrder/api/cancelBuyerOrder")
    Object cancelBuyerOrder(
            @Field("orderNo") String orderNo,
            Continuation<? super NodeRsp<Boolean>> continuation
    );
}
