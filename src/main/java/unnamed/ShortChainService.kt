/*
 * Both calls are suspending GETs resolved from the base URL's host root. getPromotion sends each
 * params entry as its own query parameter, and getLinkPopup sends the url as one encoded url
 * parameter.
 */
package unnamed

import com.zendador.max.goods.shortchain.data.Promotion
import com.zendador.max.goods.shortchain.data.ShortChainObj
import com.zendador.remote.response.NodeRsp
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Looks up a copied short link or goods password: the popup to show for it, and the promotion
 * page content of the goods it names.
 */
interface ShortChainService {
    @GET("/v4/maxApp/shortChain/api/getPromotion")
    suspend fun getPromotion(@QueryMap params: HashMap<String, String>): NodeRsp<Promotion?>

    @GET("/v4/maxApp/shortChain/api/getLinkPopup")
    suspend fun getLinkPopup(@Query("url") url: String): NodeRsp<ShortChainObj?>
}
