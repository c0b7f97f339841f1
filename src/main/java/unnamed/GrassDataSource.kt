/*
 * Wraps calls to GrassApi so that callers pass a ResultCallback instead of calling suspend
 * functions. Every method follows the same path. The base class's execute receives the callback, a
 * showLoading flag and a suspend block. That block gets the API through the api getter and calls
 * the matching API method. The class keeps no state of its own beyond that getter, and no method
 * needs another to be called first.
 */
package unnamed

import com.zendador.max.goods.grass.data.GrassCreateReq
import com.zendador.max.goods.grass.data.GrassDetailObj
import com.zendador.max.goods.grass.data.GrassGoodsQueryObj
import com.zendador.max.goods.grass.data.GrassList
import com.zendador.max.goods.grass.data.GrassSimpleDetailObj
import com.zendador.max.goods.manager.data.GoodsInfoDTO
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class GrassDataSource(c: LoadingHost) : BasicDataResource<GrassApi>(c, GrassApi::class.java) {

    /**
     * getData() runs on every access, and this getter stores nothing itself.
     */
    private val api: GrassApi
        get() = getData()

    /**
     * The loading flag goes to execute as showLoading.
     */
    fun createGrassList(grassCreateObj: GrassCreateReq, loading: Boolean, callback: ResultCallback<Int>) {
        execute(showLoading = loading, callback) {
            // suspendCoroutineUninterceptedOrReturn hands the current continuation to the API
            // method. That method's return value, either a result or the suspension marker,
            // becomes the block's result. Every method below repeats this pattern.
            suspendCoroutineUninterceptedOrReturn { api.createGrassList(grassCreateObj, it) }
        }
    }

    fun fetchGoodsInfo(aliasList: List<String>, callback: ResultCallback<GoodsInfoDTO>) {
        // The positional false is showLoading, so this lookup never asks for a loading indicator.
        execute(false, callback) {
            suspendCoroutineUninterceptedOrReturn { api.getGoodsByAliasList(aliasList, it) }
        }
    }

    fun getGrassList(
        type: Int,
        urlNote: String,
        page: Int,
        pageSize: Int,
        itemSize: Int,
        callback: ResultCallback<GrassList>,
    ) {
        execute(showLoading = false, callback) {
            // The arguments are reordered here: the API takes page and pageSize first, then type,
            // urlNote and itemSize.
            suspendCoroutineUninterceptedOrReturn { api.getGrassList(page, pageSize, type, urlNote, itemSize, it) }
        }
    }

    fun getAliasListByGrassId(grassId: Int, callback: ResultCallback<List<String>>) {
        execute(showLoading = false, callback) {
            suspendCoroutineUninterceptedOrReturn { api.getAliasListByGrassId(grassId, it) }
        }
    }

    /**
     * A null grassId is passed to the API as it is.
     */
    fun getGrassListInfo(grassId: Int?, loading: Boolean, callback: ResultCallback<GrassSimpleDetailObj>) {
        execute(showLoading = loading, callback) {
            suspendCoroutineUninterceptedOrReturn { api.getGrassListInfo(grassId, it) }
        }
    }

    fun pageQueryAndSortConsumerItem(
        grassGoodsQueryObj: GrassGoodsQueryObj,
        loading: Boolean,
        callback: ResultCallback<GrassDetailObj>,
    ) {
        execute(showLoading = loading, callback) {
            suspendCoroutineUninterceptedOrReturn { api.pageQueryAndSortConsumerItem(grassGoodsQueryObj, it) }
        }
    }

    fun removeGrassListDraft(grassId: Int, callback: ResultCallback<Boolean>) {
        execute(false, callback) {
            suspendCoroutineUninterceptedOrReturn { api.removeGrassListDraft(grassId, it) }
        }
    }

    /**
     * Both grassId and publishType may be null, and they reach the API as given.
     */
    fun publishCommand(grassId: Int?, publishType: Int?, loading: Boolean, callback: ResultCallback<Boolean>) {
        execute(showLoading = loading, callback) {
            suspendCoroutineUninterceptedOrReturn { api.publishCommand(grassId, publishType, it) }
        }
    }

    fun updateGrassList(grassCreateObj: GrassCreateReq, loading: Boolean, callback: ResultCallback<Boolean>) {
        execute(showLoading = loading, callback) {
            suspendCoroutineUninterceptedOrReturn { api.updateGrassList(grassCreateObj, it) }
        }
    }
}
