/*
 * Retrofit suspend endpoint that posts the cart request parameters as the body and resumes with a
 * NodeRsp holding the cart goods list.
 */
package unnamed;

import com.zendador.business.order.data.CartGoodsList;
import com.zendador.business.order.data.CartRequestParam;
import com.zendador.remote.response.NodeRsp;

import retrofit2.http.Body;
import retrofit2.http.POST;
import kotlin.coroutines.Continuation;

public interface CartApi {
    @POST("/v4/maxApp/cartgoods/api/list")
    public Object fetchCartGoods(
            @Body CartRequestParam requestParam,
            Continuation<? super NodeRsp<CartGoodsList>> continuation
    );
}
