/*
 * Retrofit service declaring a suspending GET that sends text as the "content" query parameter and
 * returns a NodeRsp wrapping a Boolean.
 */
package unnamed;

import com.zendador.remote.response.NodeRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface SensitiveWordApi {
    @GET("/v4/guangApp/common/api/sensitiveWordDetection")
    Object detectSensitiveWord(
            @Query("content") String content,
            Continuation<? super NodeRsp<Boolean>> continuation);
}
