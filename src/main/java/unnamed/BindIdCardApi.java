/*
 * Retrofit service with one call, which sends VerifyParams as the body of a POST and returns a
 * NodeRsp wrapping a VerifyResult.
 */
package unnamed;

import com.zendador.max.payment.order.oversea.VerifyParams;
import com.zendador.max.payment.order.oversea.VerifyResult;
import com.zendador.remote.response.NodeRsp;

import retrofit2.http.Body;
import retrofit2.http.POST;
import kotlin.coroutines.Continuation;

public interface BindIdCardApi {
    /**
     * The Continuation parameter and Object return type are how a Kotlin suspend function looks
     * from Java.
     */
    @POST("/v4/guangApp/order/api/bindIdCard")
    Object bindIdCard(@Body VerifyParams params, Continuation<? super NodeRsp<VerifyResult>> continuation);
}
