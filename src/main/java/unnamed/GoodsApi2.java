/*
 * Retrofit service with two GET endpoints, declared as Kotlin suspend functions through their
 * Continuation parameter; each result arrives wrapped in NodeRsp.
 */
package unnamed;

import com.zendador.max.common.ui.v2.NodeListResponse;
import com.zendador.max.homepage.luckybag.data.LuckyBagMain;
import com.zendador.max.homepage.tab.vo.PoolItemInfo;
import com.zendador.remote.response.NodeRsp;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import kotlin.coroutines.Continuation;

public interface GoodsApi2 {
    @GET("https://api.shop.example/biz/gift/order-count")
    Object getOrderCount(Continuation<? super NodeRsp<LuckyBagMain>> continuation);

    /**
     * page and pageSize become query parameters, and every entry of map is added as one more query
     * parameter.
     */
    @GET("https://api.shop.example/biz/search/goods")
    Object searchGoods(@Query("page") int page, @Query("pageSize") int pageSize, @QueryMap Map<String, String> map, Continuation<? super NodeRsp<NodeListResponse<PoolItemInfo>>> continuation);
}
