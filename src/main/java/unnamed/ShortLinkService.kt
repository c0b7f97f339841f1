/*
 * resolve posts the text as a form-encoded password field, so Retrofit percent-encodes it in the
 * body. The path resolves from the base URL's host root.
 */
package unnamed

import com.zendador.max.launcher.async.tasks.clipboard.processor.ShortLinkResult
import com.zendador.remote.response.NodeRsp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Resolves a copied share password (the clipboard text ShortLinkProcessor takes) into the dialog
 * that offers its page.
 */
interface ShortLinkService {
    @FormUrlEncoded
    @POST("/v4/maxApp/shortLink/api/resolvePassword")
    suspend fun resolve(@Field("password") text: String): NodeRsp<ShortLinkResult>
}
