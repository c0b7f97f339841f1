package unnamed

import com.zendador.max.pickgoods.data.PickGoodsInfoDTO
import com.zendador.max.pickgoods.data.PickGoodsListReqParam
import com.zendador.remote.response.NodeRsp

/**
 * Requests go through the service created for PickGoodsService.
 */
class PickGoodsDataResource(loadingHost: LoadingHost) : SBasicDataResource<PickGoodsService>(loadingHost,
    PickGoodsService::class.java) {

    // Range bounds are passed on only when they parse as integers, otherwise as null.
    fun getGuangShopGoodsList(param:PickGoodsListReqParam, refreshCache:Boolean, callback:ResultCallback<PickGoodsInfoDTO>):RequestHandle{
        // refreshCache is passed straight to fetch and the service call runs inside its lambda, so
        // the request starts only when fetch invokes it, and the RequestHandle comes from fetch.
        return fetch(refreshCache, callback) { service.getGoodsList(
            param.page,param.pageSize,param.status,param.sequenceType,param.sequenceField,param.title,
            param.excludeGroupId,param.groupId, param.fromPrice?.let { StringNumUtils.parseIntOrNull(it)?.toString() },
            param.toPrice?.let { StringNumUtils.parseIntOrNull(it)?.toString() },param.aliasList) }
    }

    /**
     * Commission and price bounds are each forwarded only if they parse as an integer, otherwise
     * as null, so a bound like "12.5" or "abc" is dropped rather than sent.
     */
    fun queryAndFilterPromotersItem(param:PickGoodsListReqParam, refreshCache:Boolean, callback:ResultCallback<PickGoodsInfoDTO>):RequestHandle{
        return fetch(refreshCache, callback) { service.queryGoodsList(param.page,param.pageSize,param.status,param.sequenceType,
            param.sequenceField,param.title,param.excludeTagOrCategoryId,
            param.categoryId,
            param.fromEstimationCommission?.let { StringNumUtils.parseIntOrNull(it)?.toString() },
            param.toEstimationCommission?.let { StringNumUtils.parseIntOrNull(it)?.toString() },
            param.fromPrice?.let { StringNumUtils.parseIntOrNull(it)?.toString() },
            param.toPrice?.let { StringNumUtils.parseIntOrNull(it)?.toString() },
            param.aliasList,param.excludeAliasList) }
    }
}
