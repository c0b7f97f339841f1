package unnamed

import com.zendador.max.pickgoods.data.PickGoodsInfoDTO
import com.zendador.max.pickgoods.data.PickGoodsListReqParam
import com.zendador.remote.response.NodeRsp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/**
 * Requests go through the service created for PickGoodsService.
 */
class PickGoodsDataResource(loadingHost: LoadingHost) : BasicDataResource<PickGoodsService>(loadingHost,
    PickGoodsService::class.java) {

    // Range bounds are passed on only when they parse as integers, otherwise as null.
    fun getGuangShopGoodsList(param:PickGoodsListReqParam, refreshCache:Boolean, callback:ResultCallback<PickGoodsInfoDTO>):Job{
        // refreshCache is passed straight to execute and the service call runs inside its lambda, so
        // the request starts only when fetch invokes it, and the Job comes from fetch.
        return execute(refreshCache, callback) { suspendCoroutineUninterceptedOrReturn { data.getGuangShopGoodsListV2(
            param.page,param.pageSize,param.status,param.sequenceType,param.sequenceField,param.title,
            param.excludeGroupId,param.groupId, param.fromPrice?.toIntOrNull()?.toString(),
            param.toPrice?.toIntOrNull()?.toString(),param.aliasList, it) } }
    }

    /**
     * Commission and price bounds are each forwarded only if they parse as an integer, otherwise
     * as null, so a bound like "12.5" or "abc" is dropped rather than sent.
     */
    fun queryAndFilterPromotersItem(param:PickGoodsListReqParam, refreshCache:Boolean, callback:ResultCallback<PickGoodsInfoDTO>):Job{
        return execute(refreshCache, callback) { suspendCoroutineUninterceptedOrReturn { data.queryAndFilterPromotersItem(param.page,param.pageSize,param.status,param.sequenceType,
            param.sequenceField,param.title,param.excludeTagOrCategoryId,
            param.categoryId,
            param.fromEstimationCommission?.toIntOrNull()?.toString(),
            param.toEstimationCommission?.toIntOrNull()?.toString(),
            param.fromPrice?.toIntOrNull()?.toString(),
            param.toPrice?.toIntOrNull()?.toString(),
            param.aliasList,param.excludeAliasList, it) } }
    }
}
