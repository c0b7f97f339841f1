/*
 * Declares Retrofit endpoints for the home page as suspending calls: each method takes a Kotlin
 * Continuation and returns Object, and each response body is wrapped in NodeRsp. The relative
 * paths resolve against the Retrofit base URL, while the absolute URLs bypass it.
 */
package unnamed;

import com.zendador.max.homepage.tab.vo.HomePageConfigDTO;
import com.zendador.max.homepage.tab.vo.LaunchAd;
import com.zendador.remote.response.NodeRsp;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import kotlin.coroutines.Continuation;

public interface HomeApiService {

    @GET("/v4/maxApp/shopSetting/api/getWechatWindowState")
    Object getWechatWindowState(
            Continuation<? super NodeRsp<Integer>> continuation
    );


    @GET("/v4/maxApp/homepage/api/getLauncherAd")
    Object getLauncherAd(Continuation<? super NodeRsp<LaunchAd>> continuation);

    @GET("https://api.example/biz/notification/notification-unread-count")
    Object getUnreadNotificationCount(
            Continuation<? super NodeRsp<Integer>> continuation
    );


    @GET("https://api.example/biz/home/app-config")
    Object getHomePageConfig(
            Continuation<? super NodeRsp<HomePageConfigDTO>> continuation
    );


    /**
     * Form-encoded POST, so messageId travels as a form field in the request body rather than in
     * the URL.
     */
    @POST("https://api.example/biz/notification/read-message-by-message-id")
    @FormUrlEncoded
    Object markMessageRead(
            @Field("messageId") long messageId,
            Continuation<? super NodeRsp<Integer>> continuation
    );

}
