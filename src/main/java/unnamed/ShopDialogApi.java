/*
 * Declares Retrofit GET endpoints in coroutine style, where each method takes a Continuation last
 * and returns Object, giving a NodeRsp around an integer state, a guide model, a boolean flag or
 * the store object.
 */
package unnamed;

import com.zendador.max.homepage.guide.model.GuideModel;
import com.zendador.max.homepage.store.bean.StoreObj;
import com.zendador.remote.response.NodeRsp;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface ShopDialogApi {
    /**
     * This is a relative path resolved against the Retrofit base URL, unlike the absolute URLs
     * below.
     */
    @GET("/v4/maxApp/shopSetting/api/getWechatWindowState")
    Object getWechatWindowState(Continuation<? super NodeRsp<Integer>> continuation);

    @GET("https://biz-api.example/biz/wechat/msd-dialog")
    Object getWechatDialog(@Query("type") int type, Continuation<? super NodeRsp<GuideModel>> continuation);

    @GET("https://biz-api.example/biz/max/show-business-daily")
    Object getBusinessDailyState(Continuation<? super NodeRsp<Boolean>> continuation);

    @GET("https://biz-api.example/biz/setting/shop-config")
    Object getShopConfig(Continuation<? super NodeRsp<StoreObj>> continuation);
}
