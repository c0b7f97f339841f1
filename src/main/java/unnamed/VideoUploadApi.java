/*
 * Retrofit service whose two calls take a Continuation and return Object, in suspend style. One
 * GETs upload credentials from an absolute URL, sending type, bizType and bizInfo as query
 * parameters. The other POSTs a VideoUploadResp body to a path relative to the client's base URL
 * and answers with a Boolean.
 */
package unnamed;

import com.zendador.mobile.videoupload.VideoUploadResp;
import com.zendador.mobile.videoupload.tencent.bean.StartUploadVideoDTO;
import com.zendador.remote.response.NodeRsp;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface VideoUploadApi {

    /**
     * 获取上传视频token
     */
    @GET("https://api.example/biz/upload/tencent/token")
    Object getUploadToken(@Query("type") int type, @Query("bizType") String bizType, @Query("bizInfo") String bizInfo,
                          Continuation<? super NodeRsp<StartUploadVideoDTO>> continuation);

    /**
     * 完成视频上传
     */
    @POST("/v4/clientApp/upload/tencent/api/completeVideoUpload")
    Object completeVideoUpload(@Body VideoUploadResp params, Continuation<? super NodeRsp<Boolean>> continuation);
}
