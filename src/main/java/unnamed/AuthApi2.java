/*
 * Declares one Retrofit GET endpoint, called from coroutines through the Continuation parameter,
 * that returns auth info wrapped in NodeRsp.
 */
package unnamed;

import com.zendador.max.common.wxvideowindow.AuthInfo;
import com.zendador.remote.response.NodeRsp;

import retrofit2.http.GET;
import kotlin.coroutines.Continuation;

public interface AuthApi2 {

   @GET("https://api.example/biz/wechat/market-center-auth")
   Object fetchAuthInfo(Continuation<? super NodeRsp<AuthInfo>> continuation);
}
