/*
 * Exposes PromoteApi calls, each run through execute with the caller's ResultCallback. The preview
 * and link-creation calls pass true to execute, while the history call passes false.
 */
package unnamed

import com.zendador.max.goods.promote.data.GoodsParamList
import com.zendador.max.goods.promote.data.PromoteHistoryList
import com.zendador.max.goods.promote.data.PromoteObjV2
import com.zendador.max.goods.promote.data.PromoteUpdateReturn

class PromoteDataSource(host: LoadingHost) : BasicDataResource<PromoteApi>(host, PromoteApi::class.java) {

    fun getPromotePreviewV2(goodsParam: GoodsParamList, callback: ResultCallback<PromoteObjV2>) = execute(true, callback) {
        data.getPromotePreviewV2(goodsParam)
    }

    fun createGoodsLink(goodsParam: GoodsParamList, callback: ResultCallback<PromoteUpdateReturn>) = execute(true, callback) {
        data.createGoodsLink(goodsParam)
    }

    fun getExtUrlHistoryList(type: Int, note: String?, page: Int, pageSize: Int, callback: ResultCallback<PromoteHistoryList>) = execute(false, callback) {
        // The arguments are reordered for the API, with paging first and then type and note.
        data.getExtUrlHistoryList(page, pageSize, type, note)
    }
}
