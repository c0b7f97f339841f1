/*
 * Fetches promotion and short-link popup data through the ShortChainService data source. Each
 * request is run by execute with a wrapper callback that passes success results and errors
 * straight through to the caller's callback, unchanged.
 */
package unnamed

import com.zendador.max.goods.shortchain.data.Promotion
import com.zendador.max.goods.shortchain.data.ShortChainObj

class ShortChainDataSource : BasicDataResource<ShortChainService>(null, ShortChainService::class.java) {

    /**
     * The params map goes to the service call as given; the two false flags are passed to execute
     * the same way for both requests.
     */
    fun getPromotion(params: HashMap<String, String>, callback: ResultCallback<Promotion>) =
        execute(false, PromotionCallback(callback), false) {
            data.getPromotion(params)
        }

    fun getLinkPopup(url: String, callback: ResultCallback<ShortChainObj>) =
        execute(false, ShortChainCallback(callback), false) {
            data.getLinkPopup(url)
        }

    class PromotionCallback(private val callback: ResultCallback<Promotion>) :
        ResultCallback<Promotion> {

        override fun onSuccess(t: Promotion) = callback.onSuccess(t)

        override fun onError(error: CodedException) = callback.onError(error)

    }

    class ShortChainCallback(private val callback: ResultCallback<ShortChainObj>) :
        ResultCallback<ShortChainObj> {

        override fun onSuccess(t: ShortChainObj) = callback.onSuccess(t)

        override fun onError(error: CodedException) = callback.onError(error)

    }
}
