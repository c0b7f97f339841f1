/*
 * Retrofit interface for a single form-encoded POST that binds an account using a platform type,
 * an auth code and an app id.
 */
package unnamed;

import com.zendador.remote.response.NodeRsp;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import kotlin.coroutines.Continuation;

/**
 * Kotlin coroutines can call bindWechat as a suspending call; its Continuation receives the
 * NodeRsp that carries the Boolean result.
 */
public interface WxBindApi {

    /**
     * 绑定微信
     */
    @POST("https://api.shop.example/biz/login/bind/mobile-bind-wx")
    @FormUrlEncoded
    Object bindWechat(
            @Field("platformType") int type,
            @Field("wxAuthCode") String content,
            @Field("appId") String code,
            Continuation<? super NodeRsp<Boolean>> completion
    );
}
