/*
 * A Retrofit interface of suspend calls, each answering with NodeRsp around nullable data. The two
 * poster calls hit the same snapshot endpoint with a name and a params string. They differ only in
 * that getMaxGoodsPoster defaults needUrl to 0.
 */
package unnamed

import com.zendador.max.share.bean.GoodsTagReq
import com.zendador.max.share.bean.InviteObj
import com.zendador.max.share.bean.PromotePlatformCount
import com.zendador.max.share.bean.QrCodeObj
import com.zendador.max.share.bean.ShareVo
import com.zendador.max.share.bean.ShortChainObj
import com.zendador.max.share.bean.VideoWindowReq
import com.zendador.remote.response.NodeRsp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The share endpoints of ShareApi, as the share repository and the share manager call them
 * (suspending, under their names there).
 */
interface ShareApi2 {

    /** A goods share card (mini program card) rendered by the h5 proxy. */
    @GET("https://h5.example/live/proxy-snapshot.json")
    suspend fun getGoodsChatPoster(
        @Query("name") name: String,
        @Query("params") params: String,
        @Query("needUrl") needUrl: Int,
    ): NodeRsp<ShareVo?>

    /** A goods poster rendered by the h5 proxy. */
    @GET("https://h5.example/live/proxy-snapshot.json")
    suspend fun getMaxGoodsPoster(
        @Query("name") name: String,
        @Query("params") params: String,
        @Query("needUrl") needUrl: Int = 0,
    ): NodeRsp<ShareVo?>

    /**
     * A leading slash resolves the path against the base URL's host root. Paths without one, as in
     * getShortLink and getUserCountAndPlatformCount, are appended to the base URL's own path. Full
     * URLs, as in getShopShareQrCode, replace the base URL.
     */
    @GET("/v4/maxApp/invite/api/getPosterMaterial")
    suspend fun getPosterMaterial(): NodeRsp<InviteObj?>

    @GET("https://msd.example/biz/setting/shop-share-qrcode")
    suspend fun getShopShareQrCode(): NodeRsp<QrCodeObj?>

    @POST("v4/maxApp/activity/api/getShortLinkV2")
    suspend fun getShortLink(@Body shortChainObj: ShortChainObj): NodeRsp<String?>

    @GET("v4/maxApp/extUrlPrefix/api/getUserCountAndPlatformCount")
    suspend fun getUserCountAndPlatformCount(): NodeRsp<PromotePlatformCount?>

    /**
     * getGoodsTag and updateVideoWindow send their request objects as the body and get back only a
     * nullable Boolean or String inside NodeRsp.
     */
    @POST("https://msd.example/biz/goods/manager/batch-goods-by-tags")
    suspend fun getGoodsTag(@Body req: GoodsTagReq): NodeRsp<Boolean?>

    @POST("https://msd.example/biz/wechat/channel/change-goods-state")
    suspend fun updateVideoWindow(@Body req: VideoWindowReq): NodeRsp<String?>
}
