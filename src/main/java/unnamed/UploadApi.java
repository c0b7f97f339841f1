/*
 * Retrofit interface for image upload: one call fetches an upload token, and the other posts two
 * multipart parts to the upload host. Both are suspend-style and return their NodeRsp through the
 * Continuation.
 */
package unnamed;

import com.zendador.max.upload.bean.ImageToken;
import com.zendador.max.upload.bean.UploadImgRsp;
import com.zendador.remote.response.NodeRsp;

import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Tag;
import kotlin.coroutines.Continuation;

public interface UploadApi {
    /**
     * The three arguments become query parameters of the GET.
     */
    @GET("https://msd.acme.example/biz/upload/qiniu/token")
    Object getUploadToken(@Query("mediaAccessType") int mediaAccessType, @Query("mediaType") int mediaType, @Query("channel") String channel, Continuation<? super NodeRsp<ImageToken>> continuation);

    @Multipart
    @POST("https://upload.qiniup.com")
    Object uploadImg(@Part MultipartBody.Part firstPart, @Part MultipartBody.Part secondPart, @Tag RequestBodyTag tag, Continuation<? super NodeRsp<UploadImgRsp>> continuation);

    public static final class UploadApiDefaults {
        /**
         * Bit 4 of the mask means tag was omitted, so SKIP_REQUEST_BODY is used. A non-null obj
         * throws instead of calling through.
         */
        public static Object uploadImg$default(UploadApi uploadApi, MultipartBody.Part firstPart, MultipartBody.Part secondPart, RequestBodyTag tag, Continuation continuation, int i, Object obj) {
            if (obj == null) {
                if ((i & 4) != 0) {
                    tag = RequestBodyTag.SKIP_REQUEST_BODY;
                }
                return uploadApi.uploadImg(firstPart, secondPart, tag, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadImg");
        }
    }
}
