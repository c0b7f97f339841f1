/*
 * A Retrofit service whose one suspending GET call uses an absolute URL, which replaces the base
 * URL, and yields a NodeRsp wrapping a JsonObject.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.zendador.remote.response.NodeRsp;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import kotlin.coroutines.Continuation;

public interface RegionApi {
    @GET("https://www.shop-platform.example/v2/common/region/all.json")
    Object fetchRegions(Continuation<? super NodeRsp<JsonObject>> continuation);
}
