/*
 * A Retrofit interface for the sharing calls: short links, goods state and tag updates, promotion
 * counts, the shop QR code, poster material and a proxied snapshot. Each call returns a NodeRsp
 * body through a trailing Kotlin Continuation. Retrofit resolves the paths in three ways: a full
 * URL replaces the base URL, a path that starts with a slash replaces the base URL's path, and a
 * bare relative path is appended to it. The nested helper fills in the default for
 * getProxySnapshot's needUrl.
 */
package unnamed;

import com.zendador.max.share.bean.GoodsTagReq;
import com.zendador.max.share.bean.InviteObj;
import com.zendador.max.share.bean.PromotePlatformCount;
import com.zendador.max.share.bean.QrCodeObj;
import com.zendador.max.share.bean.ShareVo;
import com.zendador.max.share.bean.ShortChainObj;
import com.zendador.max.share.bean.VideoWindowReq;
import com.zendador.remote.response.NodeRsp;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface ShareApi {

    @POST("v4/maxApp/activity/api/getShortLinkV2")
    Object getShortLink(@Body ShortChainObj shortChainObj, Continuation<? super NodeRsp<String>> continuation);

    @POST("https://msd.example/biz/wechat/channel/change-goods-state")
    Object changeGoodsState(@Body VideoWindowReq req, Continuation<? super NodeRsp<String>> continuation);

    /**
     * This is the only call that sets an explicit JSON content type header for its body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("https://msd.example/biz/goods/manager/batch-goods-by-tags")
    Object batchGoodsByTags(@Body GoodsTagReq req, Continuation<? super NodeRsp<Boolean>> continuation);

    @GET("v4/maxApp/extUrlPrefix/api/getUserCountAndPlatformCount")
    Object getUserCountAndPlatformCount(Continuation<? super NodeRsp<PromotePlatformCount>> continuation);

    @GET("https://msd.example/biz/setting/shop-share-qrcode")
    Object getShopShareQrcode(Continuation<? super NodeRsp<QrCodeObj>> continuation);

    /**
     * 获取分享海报的物料相关信息
     */
    @GET("/v4/maxApp/invite/api/getPosterMaterial")
    Object getPosterMaterial(Continuation<? super NodeRsp<InviteObj>> continuation);

    /**
     * h5proxy
     */
    @GET("https://h5.example/live/proxy-snapshot.json")
    Object getProxySnapshot(
            @Query("name") String name,
            @Query("params") String params,
            @Query("needUrl") int needUrl,
            Continuation<? super NodeRsp<ShareVo>> continuation
    );

    /**
     * Holds the default-argument entry point for getProxySnapshot, taking a bit mask of omitted
     * arguments and a handler.
     */
    public static final class ShareApiDefaults {

        // Applies the default needUrl = 0 when bit 4 of the mask is set.
        public static Object getProxySnapshotWithDefaults(ShareApi shareApi, String name, String params, int needUrl, Continuation continuation, int mask, Object handler) {
            // Any non-null handler aborts with UnsupportedOperationException before the request is
            // built.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callH5proxy");
            }
            // Bit 4 marks needUrl as omitted, so a call with mask 4 and needUrl 1 still sends 0.
            // No other bit is checked here.
            if ((mask & 4) != 0) {
                needUrl = 0;
            }
            return shareApi.getProxySnapshot(name, params, needUrl, continuation);
        }
    }


}
