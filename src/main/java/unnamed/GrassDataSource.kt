package unnamed

import com.zendador.max.goods.grass.data.GrassCreateReq
import com.zendador.max.goods.grass.data.GrassDetailObj
import com.zendador.max.goods.grass.data.GrassGoodsQueryObj
import com.zendador.max.goods.grass.data.GrassList
import com.zendador.max.goods.grass.data.GrassSimpleDetailObj
import com.zendador.max.goods.manager.data.GoodsInfoDTO

/**
 * Each method forwards one GrassApi call through execute, which reports the result or failure to
 * the given callback.
 */
class GrassDataSource(c: LoadingHost) : BasicDataResource<GrassApi>(c, GrassApi::class.java) {

    /**
     * Re-read from getData() on every access rather than cached in a field here.
     */
    private val api: GrassApi
        get() = getData()

    /**
     * The loading flag goes to execute as visitorLoading.
     */
    fun createGrassList(grassCreateObj: GrassCreateReq, loading: Boolean, callback: ResultCallback<Int>) {
        execute(visitorLoading = loading, callback) {
            api.createGrassList(grassCreateObj)
        }
    }

    fun fetchGoodsInfo(aliasList: List<String>, callback: ResultCallback<GoodsInfoDTO>) {
        // Never shows a loading indicator, whatever the caller wants.
        execute(false, callback) {
            api.fetchGoodsInfo(aliasList)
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
        // The argument order differs from this method's parameters: page and pageSize go first,
        // then type, urlNote and itemSize.
        execute(visitorLoading = false, callback) {
            api.getGrassList(page, pageSize, type, urlNote, itemSize)
        }
    }

    fun getAliasListByGrassId(grassId: Int, callback: ResultCallback<List<String>>) {
        execute(visitorLoading = false, callback) {
            api.getAliasListByGrassId(grassId)
        }
    }

    /**
     * A null grassId is passed on unchanged; this method does no check of its own.
     */
    fun getGrassListInfo(grassId: Int?, loading: Boolean, callback: ResultCallback<GrassSimpleDetailObj>) {
        execute(visitorLoading = loading, callback) {
            api.getGrassListInfo(grassId)
        }
    }

    fun pageQueryAndSortConsumerItem(
        grassGoodsQueryObj: GrassGoodsQueryObj,
        loading: Boolean,
        callback: ResultCallback<GrassDetailObj>,
    ) {
        execute(visitorLoading = loading, callback) {
            api.pageQueryAndSortConsumerItem(grassGoodsQueryObj)
        }
    }

    fun removeGrassListDraft(grassId: Int, callback: ResultCallback<Boolean>) {
        execute(false, callback) {
            api.removeGrassListDraft(grassId)
        }
    }

    /**
     * Both ids may be null and reach the api call unchecked.
     */
    fun publishCommand(grassId: Int?, publishType: Int?, loading: Boolean, callback: ResultCallback<Boolean>) {
        execute(visitorLoading = loading, callback) {
            api.publishCommand(grassId, publishType)
        }
    }

    fun updateGrassList(grassCreateObj: GrassCreateReq, loading: Boolean, callback: ResultCallback<Boolean>) {
        execute(visitorLoading = loading, callback) {
            api.updateGrassList(grassCreateObj)
        }
    }
}
