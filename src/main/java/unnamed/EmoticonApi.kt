package unnamed

import com.youzan.mobile.remote.response.CarmenListResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET

interface EmoticonApi {
    /**
     * Returns the sticker list wrapped in an Observable, not in a Retrofit Call.
     */
    @GET("youzan.message.emoticon/1.0.0/list")
    fun getEmoticonList(): Observable<Response<CarmenListResponse<Sticker>>>
}
