/*
 * Retrofit declaration that posts one log string and an access token as query parameters, plus the
 * fixed base URL.
 */
package unnamed

import com.youzan.zanlog.BaseResponse
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface LogApi {
    companion object BaseUrl {
        val baseUrl
            get() = "https://api.example/api/oauthentry/"
    }

    @POST("youzan.mobilelog/1.0.0/create")
    fun createLog(
        @Query("log") log: String,
        @Query("access_token") accessToken: String
    ): Call<BaseResponse>
}
