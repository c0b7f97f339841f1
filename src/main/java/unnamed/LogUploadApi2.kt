/*
 * Retrofit declaration of a form-encoded POST carrying a log body, an access token, a device id
 * and a bundle id; it returns a Call that the caller must execute or enqueue.
 */
package unnamed

import com.zendador.log.uploader.NetResp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LogUploadApi2 {
    @POST("/api/oauthentry/storefront.mobilelog/1.0.0/create")
    @FormUrlEncoded
    fun uploadLog(
        @Field("log") log: String,
        @Field("access_token") access_token: String,
        @Field("deviceId") deviceId: String,
        @Field("bundleId") bundleId: String
    ): Call<NetResp<Boolean>>
}
