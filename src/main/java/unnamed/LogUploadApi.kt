/*
 * Declares the Retrofit suspend calls of the offline log upload: asking whether a device's logs
 * are needed, getting an upload token, sending the file as multipart, reporting the uploaded
 * location, id and extra info, and calling a success webhook. Every path is an absolute URL, so
 * the Retrofit base URL applies to none of them. Arguments to @Field and @Query that are null are
 * left out of the request.
 */
package unnamed

import com.zendador.log.uploader.NeedUpload
import com.zendador.log.uploader.NetResp
import com.zendador.log.uploader.QiniuResp
import com.zendador.log.uploader.UploadedImgResp
import com.zendador.log.uploader.WebHook
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface LogUploadApi {
    /**
     * Uses the same endpoint as updateLogId; this call identifies the upload by deviceId, and that
     * one by logId.
     */
    @FormUrlEncoded
    @POST("https://open-api.example/api/oauthentry/app.offlinelog.log/1.0.0/update")
    suspend fun updateLogUrl(
        @Field("url") urlList: String?,
        @Field("deviceId") deviceId: String?,
        @Field("bundleId") bundleId: String?,
        @Field("access_token") accessToken: String?
    ): NetResp<Map<String, Any>>

    @GET("https://open-api.example/api/oauthentry/app.offlinelog.fileqiniutoken/1.0.0/get")
    suspend fun getQiniuToken(
        @Query("access_token") accessToken: String?,
        @Query("bundleId") bundleId: String?
    ): NetResp<String>

    /**
     * 上传七牛
     */
    @Multipart
    @POST("https://up.qbox.me")
    suspend fun uploadToQiniu(
        @Part("token") token: RequestBody,
        @Part file: MultipartBody.Part,
    ): QiniuResp<UploadedImgResp>


    /**
     * Takes accessToken before bundleId, the reverse of updateLogUrl, so positional callers must
     * follow this order.
     */
    @FormUrlEncoded
    @POST("https://open-api.example/api/oauthentry/app.offlinelog.log/1.0.0/update")
    suspend fun updateLogId(
        @Field("url") urlList: String?,
        @Field("logId") logId: String?,
        @Field("access_token") accessToken: String?,
        @Field("bundleId") bundleId: String?
    ): NetResp<Map<String, Any>>

    /**
     * Each map entry becomes one form field named by its key, so callers choose the field names
     * here.
     */
    @FormUrlEncoded
    @POST("https://open-api.example/api/oauthentry/app.offlinelog.info/1.0.0/update")
    suspend fun updateLogInfo(@FieldMap map: Map<String, String?>): NetResp<Map<String, Any>>

    /**
     * All three values go in the query string, and the answer comes back as a NeedUpload wrapped
     * in NetResp.
     */
    @GET("https://open-api.example/api/oauthentry/app.offlinelog.log/1.0.0/needupload")
    suspend fun getNeedUpload(
        @Query("bundleId") bundleId: String?,
        @Query("deviceId") deviceId: String?,
        @Query("access_token") accessToken: String?
    ): NetResp<NeedUpload>

    /**
     * Sends the WebHook object as a body encoded by the Retrofit converter, unlike the form and
     * query calls above, and reads the reply as QiniuResp<Boolean> rather than NetResp.
     */
    @POST("https://gw.example/app-util/api/log/uploadSuccessWebhook")
    suspend fun notifyUploadSuccess(
        @Body body: WebHook
    ): QiniuResp<Boolean>
}
