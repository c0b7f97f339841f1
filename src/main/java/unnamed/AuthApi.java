/*
 * Declares one Retrofit GET endpoint as a suspending call whose result is a NodeRsp wrapping a
 * String.
 */
package unnamed;

import com.zendador.remote.response.NodeRsp;

import retrofit2.http.GET;
import kotlin.coroutines.Continuation;

public interface AuthApi {

    // 获取授权URL
    @GET("/v4/maxApp/shopSetting/api/getRefreshAuthUrl")
    Object getRefreshAuthUrl(Continuation<? super NodeRsp<String>> cont);
}
