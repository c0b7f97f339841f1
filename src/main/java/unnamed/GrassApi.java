/*
 * Declares HTTP endpoints for creating, updating, listing, publishing and deleting grass lists and
 * for loading their goods, in Retrofit's annotation style. Each method takes a kotlin Continuation
 * as its last parameter, so it is used as a suspending call, and it returns the decoded NodeRsp
 * wrapper for its payload type.
 */
package unnamed;

import com.zendador.max.goods.grass.data.GrassCreateReq;
import com.zendador.max.goods.grass.data.GrassDetailObj;
import com.zendador.max.goods.grass.data.GrassGoodsQueryObj;
import com.zendador.max.goods.grass.data.GrassList;
import com.zendador.max.goods.grass.data.GrassSimpleDetailObj;
import com.zendador.max.goods.manager.data.GoodsInfoDTO;
import com.zendador.remote.response.NodeRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface GrassApi {
    /**
     * Form-encoded POST, so the grassId and publishType values are sent as form fields rather than
     * in the URL.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/grass/api/publishCommand")
    Object publishCommand(@Field("grassId") Integer grassId, @Field("publishType") Integer publishType, Continuation<? super NodeRsp<Boolean>> continuation);

    @GET("/v4/maxApp/grass/api/getAliasListByGrassId")
    Object getAliasListByGrassId(@Query("grassId") int grassId, Continuation<? super NodeRsp<List<String>>> continuation);

    /**
     * The absolute URL in this annotation replaces the base URL, so this request goes to a
     * different host from the other endpoints here. Retrofit sends one aliasList[] pair for each
     * list element.
     */
    @FormUrlEncoded
    @POST("https://api.shop.example/biz/grass/goods-list")
    Object getGoodsByAliasList(@Field("aliasList[]") List<String> aliasList, Continuation<? super NodeRsp<GoodsInfoDTO>> continuation);

    /**
     * The boxed Integer parameter can be null, and Retrofit omits a query parameter whose value is
     * null.
     */
    @GET("/v4/maxApp/grass/api/getGrassListInfoV2")
    Object getGrassListInfo(@Query("grassId") Integer grassId, Continuation<? super NodeRsp<GrassSimpleDetailObj>> continuation);

    /**
     * The query object is serialized as the request body by the converter configured on the
     * Retrofit instance.
     */
    @POST("/v4/maxApp/grass/api/pageQueryAndSortConsumerItem")
    Object pageQueryAndSortConsumerItem(@Body GrassGoodsQueryObj query, Continuation<? super NodeRsp<GrassDetailObj>> continuation);

    /**
     * Any of the boxed or String filters may be passed as null to leave that query parameter out
     * of the request.
     */
    @GET("/v4/maxApp/grass/api/getGrassList")
    Object getGrassList(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("shelfStatus") Integer shelfStatus, @Query("listName") String listName, @Query("itemSize") Integer itemSize, Continuation<? super NodeRsp<GrassList>> continuation);

    /**
     * The response payload is an Integer, the value returned by the server for the created list.
     */
    @POST("/v4/maxApp/grass/api/createGrassListV2")
    Object createGrassList(@Body GrassCreateReq request, Continuation<? super NodeRsp<Integer>> continuation);

    /**
     * A primitive int is used here, so grassId is always sent.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/grass/api/removeGrassListDraft")
    Object removeGrassListDraft(@Field("grassId") int grassId, Continuation<? super NodeRsp<Boolean>> continuation);

    /**
     * Sends the same request type as createGrassList, but expects a Boolean result.
     */
    @POST("/v4/maxApp/grass/api/updateGrassListV2")
    Object updateGrassList(@Body GrassCreateReq request, Continuation<? super NodeRsp<Boolean>> continuation);
}
