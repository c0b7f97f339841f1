package unnamed;

import com.zendador.max.common.scan.Decrypt;
import com.zendador.remote.response.NodeRsp;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

/**
 * Retrofit endpoint that sends a key as a query parameter to a GET decrypt path and suspends until
 * it receives the wrapped Decrypt response.
 */
public interface DecryptApi {
    @GET("/v4/maxApp/encryption/api/decrypt")
    Object decrypt(@Query("key") String key, Continuation<? super NodeRsp<Decrypt>> continuation);
}
