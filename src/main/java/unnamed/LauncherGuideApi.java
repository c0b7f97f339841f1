/*
 * A Retrofit service whose one GET call, on a path relative to the base URL, suspends through its
 * Continuation and yields a NodeRsp holding a GuidePage list.
 */
package unnamed;

import com.zendador.max.homepage.ad.guide.service.GuidePage;
import com.zendador.remote.response.NodeRsp;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import kotlin.coroutines.Continuation;

public interface LauncherGuideApi {
    @GET("/v4/maxApp/homepage/api/getLauncherGuide")
    Object fetchLauncherGuide(Continuation<? super NodeRsp<List<GuidePage>>> continuation);
}
