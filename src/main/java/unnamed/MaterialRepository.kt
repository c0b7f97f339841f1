/*
 * fetchCustomMaterial passes every argument, nulls included, unchanged to
 * ShareMaterialApi.getShareCustomMaterial, and execute delivers the resulting NodeRsp to the
 * callback.
 */
package unnamed

import com.zendador.max.share.bean.CustomMaterialBean
import com.zendador.remote.response.NodeRsp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The custom share material of a goods item (pictures, texts, poster data, videos). */
class MaterialRepository(c: ApiContext?) : BaseDataSource<ShareMaterialApi>(c, ShareMaterialApi::class.java) {

    fun fetchCustomMaterial(
        alias: String?,
        itemId: String?,
        supplierId: String?,
        sourceKdtId: String?,
        fromLink: String?,
        fromPoster: String?,
        callback: ResultCallback<CustomMaterialBean>
    ) {
        execute(callBack = callback) {
            @Suppress("UNCHECKED_CAST")
            suspendCoroutineUninterceptedOrReturn<NodeRsp<CustomMaterialBean?>> {
                getData().getShareCustomMaterial(alias, itemId, supplierId, sourceKdtId, fromLink, fromPoster, it)
            }
        }
    }
}
