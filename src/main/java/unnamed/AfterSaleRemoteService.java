/*
 * Declares the refund calls as Retrofit suspend requests. The five operate calls (accept, reject,
 * sign, unsign, refundMessage) post a parameter body and get a Boolean back. detail and
 * consultList look a refund up by id, search posts a query and gets a RefundDTOList, and
 * orderCustomerServiceUrl gets a link for an order. Every path starts with a slash, so Retrofit
 * keeps only the host of the base URL and drops any path it has.
 */
package unnamed;

import com.zendador.business.order.data.ConsultItem;
import com.zendador.business.order.data.IOrderRefundSearchParam;
import com.zendador.business.order.data.IRefundAcceptRequestParam;
import com.zendador.business.order.data.IRefundOperateParam;
import com.zendador.business.order.data.RefundDTO;
import com.zendador.business.order.data.RefundDTOList;
import com.zendador.remote.response.NodeRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

/**
 * The seller's after-sale (refund) requests that AfterSaleDataSource makes; each call returns
 * Object and takes a Continuation last, typed with the NodeRsp response it receives. Paths
 * resolve against the node gateway, beside the businessOrder ones.
 */
public interface AfterSaleRemoteService {

    /**
     * accept takes its own request type; the other four operate calls share IRefundOperateParam.
     */
    @POST("/v4/maxApp/refund/api/accept")
    Object accept(@Body IRefundAcceptRequestParam param, Continuation<? super NodeRsp<Boolean>> continuation);

    @POST("/v4/maxApp/refund/api/reject")
    Object reject(@Body IRefundOperateParam param, Continuation<? super NodeRsp<Boolean>> continuation);

    @POST("/v4/maxApp/refund/api/sign")
    Object sign(@Body IRefundOperateParam param, Continuation<? super NodeRsp<Boolean>> continuation);

    @POST("/v4/maxApp/refund/api/unsign")
    Object unsign(@Body IRefundOperateParam param, Continuation<? super NodeRsp<Boolean>> continuation);

    @POST("/v4/maxApp/refund/api/refundMessage")
    Object refundMessage(@Body IRefundOperateParam param, Continuation<? super NodeRsp<Boolean>> continuation);

    /**
     * The refund id travels in the query string, and Retrofit leaves a null id out of the URL.
     */
    @GET("/v4/maxApp/refund/api/detail")
    Object detail(@Query("refundId") String refundId, Continuation<? super NodeRsp<RefundDTO>> continuation);

    @GET("/v4/maxApp/refund/api/consultList")
    Object consultList(@Query("refundId") String refundId, Continuation<? super NodeRsp<List<ConsultItem>>> continuation);

    @POST("/v4/maxApp/refund/api/search")
    Object search(@Body IOrderRefundSearchParam param, Continuation<? super NodeRsp<RefundDTOList>> continuation);

    @GET("/v4/maxApp/businessOrder/api/orderCustomerServiceUrl")
    Object orderCustomerServiceUrl(@Query("orderNo") String orderNo, Continuation<? super NodeRsp<String>> continuation);
}
