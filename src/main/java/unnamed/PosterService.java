/*
 * Retrofit interface for the poster endpoints: deleting a user poster by id, and paged lists of
 * templates and of the user's posters. Each method takes a Continuation, the form Retrofit uses
 * for Kotlin suspend functions, and results come wrapped in NodeRsp.
 */
package unnamed;

import com.zendador.max.common.ui.v2.NodeListResponse;
import com.zendador.max.goods.poster.data.PosterToolsModel;
import com.zendador.remote.response.NodeRsp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface PosterService {
    /**
     * Form-encoded POST, so id is sent as a form field and not as a query parameter.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/poster/api/deleteUserPoster")
    Object deleteUserPoster(@Field("id") Integer id, Continuation<? super NodeRsp<Boolean>> continuation);

    @GET("/v4/maxApp/poster/api/getPosterTemplateList")
    Object getPosterTemplateList(@Query("page") int page, @Query("pageSize") int pageSize, Continuation<? super NodeRsp<NodeListResponse<PosterToolsModel.PosterTemplate>>> continuation);

    @GET("/v4/maxApp/poster/api/getUserPosterList")
    Object getUserPosterList(@Query("page") int page, @Query("pageSize") int pageSize, Continuation<? super NodeRsp<NodeListResponse<PosterToolsModel.UserPoster>>> continuation);
}
