/*
 * Fetches the cart goods list from the CartApi-backed data object, running the request through
 * execute with the isKtx flag and the optional callback.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.zendador.business.order.data.CartGoodsList
import com.zendador.business.order.data.CartRequestParam
import com.zendador.remote.response.NodeRsp

class CartGoodsDataSource(apiContext: ApiContext): BaseDataSource<CartApi>(apiContext, CartApi::class.java) {

    fun getGoodsList(isKtx: Boolean, param: CartRequestParam, u: ResultCallback<CartGoodsList>?) {
        execute(isKtx, u){
            // Hands this block's raw continuation to fetchCartGoods, so its return value is either
            // the block's result or the suspension marker.
            suspendCoroutineUninterceptedOrReturn { data.fetchCartGoods(param, it) }
        }
    }

}
