/*
 * Three suspend calls for Retrofit. The two POSTs send a GoodsParamList as the body, and the GET
 * asks for one page of history. Each reply comes wrapped in NodeRsp with a nullable payload.
 */
package unnamed

import com.zendador.max.goods.promote.data.GoodsParamList
import com.zendador.max.goods.promote.data.PromoteHistoryList
import com.zendador.max.goods.promote.data.PromoteObjV2
import com.zendador.max.goods.promote.data.PromoteUpdateReturn
import com.zendador.remote.response.NodeRsp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Promotion links (ext URLs) for goods: the preview of a link before it is made, making it, and
 * the history of links made. Relative paths resolve against the data source's gateway host.
 */
interface PromoteApi {
    /**
     * The leading slash makes each path start at the base URL's host, dropping any path the base
     * URL has.
     */
    @POST("/v4/maxApp/extUrlPrefix/api/getPromotePreviewV2")
    suspend fun getPromotePreviewV2(@Body goodsParam: GoodsParamList): NodeRsp<PromoteObjV2?>

    @POST("/v4/maxApp/extUrlPrefix/api/createGoodsLink")
    suspend fun createGoodsLink(@Body goodsParam: GoodsParamList): NodeRsp<PromoteUpdateReturn?>

    /**
     * Retrofit leaves out a null note, so the query then has no note parameter.
     */
    @GET("/v4/maxApp/extUrlPrefix/api/getExtUrlHistoryList")
    suspend fun getExtUrlHistoryList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int,
        @Query("note") note: String?
    ): NodeRsp<PromoteHistoryList?>
}
