/*
 * Declares a Retrofit service with one suspending call that posts the tracking parameters as the
 * request body and returns a NodeRsp. The absolute address in @POST overrides any base url of the
 * Retrofit instance it is created from.
 */
package unnamed

import com.zendador.max.common.utils.track.DcTrackParams
import com.zendador.remote.response.NodeRsp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The data-centre report AppTrackHelper sends (activation, login success): the event sign and its
 * parameters as one JSON body. No file of the tree names the path, so it sits with the app's other
 * node APIs.
 */
interface TrackApi {
    @POST("https://api.shop.example/biz/track/dc-track")
    suspend fun track(@Body params: DcTrackParams): NodeRsp<Any?>
}
