/*
 * Declares form-encoded POST endpoints for managing goods, called through Retrofit as suspend
 * functions. The Continuation parameter receives the NodeRsp<Boolean> reply, and the return type
 * is Object because a suspended call may return a marker instead of the value.
 */
package unnamed;

import com.zendador.remote.response.NodeRsp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import kotlin.coroutines.Continuation;

public interface GoodsApi {


    /**
     * Array fields are sent as one form pair per element, all under the bracketed name, e.g.
     * itemIds[]=1&itemIds[]=2.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/dropMaxGoods")
    public Object dropMaxGoods(
            @Field("aliasList[]") String[] aliasList,
            @Field("itemIds[]") Long[] itemIds,
            @Field("goodsChannel") int goodsChannel,
            Continuation<? super NodeRsp<Boolean>> $completion
    );

    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/takeUpSingleGoods")
    public Object takeUpSingleGoods(
            @Field("alias") String alias,
            @Field("supplierId") long supplierId,
            Continuation<? super NodeRsp<Boolean>> $completion
    );

    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/addBatchTagsForGoods")
    public Object addBatchTags(
            @Field("alias") String alias,
            @Field("goodsChannel") int goodsChannel,
            @Field("supplierId") long supplierId,
            @Field("tags[]") String[] tags,
            Continuation<? super NodeRsp<Boolean>> $completion
    );
}
