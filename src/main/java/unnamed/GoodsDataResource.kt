package unnamed

import com.zendador.max.goods.manager.data.BatchVideoWindowGoodsReq
import com.zendador.max.goods.manager.data.BookletTaskProgressDTO
import com.zendador.max.goods.manager.data.CreateBookletPPTDTO
import com.zendador.max.goods.manager.data.GoodsAliasChannelParams
import com.zendador.max.goods.manager.data.GoodsDeleteByTagReqParams
import com.zendador.max.goods.manager.data.GoodsInfoDTO
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem
import com.zendador.max.goods.manager.data.GoodsListIntroduceDTO
import com.zendador.max.goods.manager.data.GoodsListSearchParam
import com.zendador.max.goods.manager.data.GoodsTagParams
import com.zendador.max.goods.manager.data.PromotionItemAsyncResult
import com.zendador.max.goods.manager.data.VideoWindowGoodsListDTO
import com.zendador.max.goods.video.data.AutoUpWindowStatusDTO
import com.zendador.remote.response.NodeRsp

/**
 * Each method wraps a single GoodsApi call in execute; the first argument controls whether loading
 * is shown, and the result or failure goes to the given callback. Methods without a showLoading
 * parameter fix that choice: true for the auto-sync setting change, goods deletion, tag deletion
 * and tag renaming, and false for the rest.
 */
class GoodsDataResource(context: ApiContext): BaseDataSource<GoodsApi>(context, GoodsApi::class.java) {
    fun changeAutoSyncSetting(
        state: Int,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(true, resultCallback) {
        getData().changeAutoSyncSetting(state)
    }

    fun getWechatChannelGoodsAfterTask(
        page: Int,
        pageSize: Int,
        type: Int,
        resultCallback: ResultCallback<VideoWindowGoodsListDTO>,
    ) = execute(false, resultCallback) {
        getData().getWechatChannelGoodsAfterTask(page, pageSize, type)
    }

    fun getGoodsIntroduceConfig(
        type: Int,
        resultCallback: ResultCallback<List<GoodsListIntroduceDTO?>>,
    ) = execute(false, resultCallback) {
        getData().getGoodsIntroduceConfig(type)
    }


    fun changeShowStateForGoods(
        req: BatchVideoWindowGoodsReq,
        showLoading: Boolean,
        resultCallback: ResultCallback<String>,
    ) = execute(showLoading, resultCallback) {
        getData().changeShowStateForGoods(req)
    }


    /**
     * The alias list, tag names and channel are packed into one GoodsTagParams body instead of
     * being passed as separate arguments.
     */
    fun batchGuangShopGoodsByTag(
        aliasList: Array<String>,
        tags: Array<String>,
        goodsChannel: Int,
        showLoading: Boolean,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(showLoading, resultCallback) {
        getData().batchGuangShopGoodsByTag(GoodsTagParams(aliasList, tags, goodsChannel))
    }

    fun batchDownloadImage(
        tagId: Long,
        tag: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        getData().batchDownloadImage(tagId, tag)
    }

    fun deleteGoods(
        aliasList: Array<String>,
        itemIds: Array<Long>,
        goodsChannel: Int,
        resultCallback: ResultCallback<Boolean>,

        ) = execute(true, resultCallback) {
        getData().deleteGoods(aliasList, itemIds, goodsChannel)
    }


    fun getChannelGoodsList(
        page: Int,
        pageSize: Int,
        type: Int,
        resultCallback: ResultCallback<VideoWindowGoodsListDTO>,
    ) = execute(false, resultCallback) {
        getData().getChannelGoodsList(page, pageSize, type)
    }

    fun addGuangShopCategory(
        category: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        getData().addGuangShopCategory(category)
    }

    fun addGuangShopGoodsByCategory(
        aliasList: Array<String>,
        category: String,
        goodsChannel: Int,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        getData().addGuangShopGoodsByCategory(aliasList, category, goodsChannel)
    }

    fun addBatchTagsForGoods(
        showLoading: Boolean,
        alias: String,
        goodsChannel: Int,
        id: Long,
        tags: Array<String>?,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(showLoading, resultCallback) {
        // This reuses the batch tag endpoint for a single goods item by wrapping alias in a
        // one-element array. A null tags list is sent as an empty array, so the request always
        // carries a non-null groupIds. The id parameter is not placed in the request.
        getData().batchGuangShopGoodsByTag(
            GoodsTagParams(
                alias = arrayOf(alias),
                groupIds = tags ?: arrayOf(),
                channel = goodsChannel
            )
        )
    }


    fun updateGoodsRecommend(
        alias: String,
        recommend: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        getData().updateGoodsRecommend(alias, recommend)
    }

    fun deleteGuangShopTag(
        tag: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(true, resultCallback) {
        getData().deleteGuangShopTag(tag)
    }


    fun getGuangShopGoodsList(
        param: GoodsListSearchParam,
        showLoading: Boolean,
        resultCallback: ResultCallback<GoodsInfoDTO?>,
    ) = execute(showLoading, resultCallback) {
        // Price bounds are passed only if they parse as whole integers: "25" stays "25", while
        // "12.5", "abc" and values beyond Int range become null, so a bound that does not parse is
        // left out instead of reaching the request. A null bound stays null.
        getData().getGuangShopGoodsList(
            page = param.page,
            pageSize = param.pageSize,
            status = param.status,
            sequenceType = param.sequenceType,
            sequenceField = param.sequenceField,
            title = param.title,
            excludeGroupId = param.excludeGroupId,
            groupId = param.groupId,
            fromPrice = param.fromPrice?.toIntOrNull()?.toString(),
            toPrice = param.toPrice?.toIntOrNull()?.toString(),
            aliasList = param.aliasList
        )
    }


    /**
     * The sort is fixed to the "created" field, descending, so callers cannot change the order of
     * this list.
     */
    fun getCanSelectedGoodsForChannel(
        page: Int,
        pageSize: Int,
        name: String,
        status: Int,
        resultCallback: ResultCallback<VideoWindowGoodsListDTO?>,
    ) = execute(false, resultCallback) {
        // newest first
        getData().getCanSelectedGoodsForChannel(
            page, pageSize, name, status, "created", "desc"
        )
    }

    fun dropMaxGoods(
        aliasList: Array<String>,
        itemIds: Array<Long>,
        goodsChannel: Int,
        resultCallback: ResultCallback<Any?>,
    ) = execute(false, resultCallback) {
        getData().dropMaxGoods(aliasList, itemIds, goodsChannel)
    }

    fun fetchGoodsByCategory(
        page: Int,
        pageSize: Int,
        category: String,
        resultCallback: ResultCallback<GoodsInfoDTO?>,
    ) = execute(false, resultCallback) {
        getData().fetchGoodsByCategory(page, pageSize, category)
    }

    fun takeTopGoods(
        isTop: Boolean,
        alias: String,
        resultCallback: ResultCallback<Boolean?>,
    ) = execute(false, resultCallback) {
        // Pinning and unpinning hit different endpoints; the alias is passed to cancelTopGoods
        // under its id parameter name.
        if (isTop) getData().topGoods(alias) else getData().cancelTopGoods(
            id = alias
        )
    }

    fun takeUpMaxGoods(
        aliasList: Array<String>,
        itemIds: Array<Long>,
        goodsChannel: Int,
        resultCallback: ResultCallback<Any?>,
    ) = execute(false, resultCallback) {
        getData().takeUpMaxGoods(aliasList, itemIds, goodsChannel)
    }

    fun deleteGuangShopCategory(
        category: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        getData().deleteGuangShopCategory(category)
    }

    fun deleteGuangShopGoodsByTag(
        aliasParams: Array<GoodsAliasChannelParams>,
        tag: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        // The tag is sent in the groupId field of GoodsDeleteByTagReqParams, while
        // deleteGuangShopGoodsByCategory fills the category field of the same type, so the one
        // request type serves both kinds of removal.
        getData().deleteGuangShopGoodsByTag(
            GoodsDeleteByTagReqParams(aliasParams, groupId = tag)
        )
    }

    fun deleteGuangShopGoodsByCategory(
        aliasParams: Array<GoodsAliasChannelParams>,
        category: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        getData().deleteGuangShopGoodsByCategory(
            GoodsDeleteByTagReqParams(aliasParams, category = category)
        )
    }

    fun fetchGuangShopCategory(
        showLoading: Boolean,
        resultCallback: ResultCallback<List<GoodsLabelInfoItem?>?>,
    ) = execute(showLoading, resultCallback) {
        getData().fetchGuangShopCategory()
    }

    fun getCommerceGoodsList(
        param: GoodsListSearchParam,
        showLoading: Boolean,
        resultCallback: ResultCallback<GoodsInfoDTO?>,
    ) = execute(showLoading, resultCallback) {
        // Commission and price bounds go through the same integer-only filter as
        // getGuangShopGoodsList: any fractional or non-numeric text such as "3.5" is dropped to
        // null. Unlike that method, this request also carries param.top and uses the tag/category
        // id fields instead of group ids.
        getData().getCommerceGoodsList(
            page = param.page,
            pageSize = param.pageSize,
            status = param.status,
            top = param.top,
            sequenceType = param.sequenceType,
            sequenceField = param.sequenceField,
            title = param.title,
            excludeTagOrCategoryId = param.excludeTagOrCategoryId,
            categoryId = param.categoryId,
            fromCommission = param.fromEstimationCommission?.toIntOrNull()?.toString(),
            toCommission = param.toEstimationCommission?.toIntOrNull()?.toString(),
            fromPrice = param.fromPrice?.toIntOrNull()?.toString(),
            toPrice = param.toPrice?.toIntOrNull()?.toString(),
            aliasList = param.aliasList
        )
    }

    fun fetchGoodsByTag(
        page: Int,
        pageSize: Int,
        tag: String,
        itemStatus: Int,
        resultCallback: ResultCallback<GoodsInfoDTO?>
    ) = execute(false, resultCallback) {
        getData().fetchGoodsByTag(page, pageSize, groupId = tag, status = itemStatus)
    }

    /**
     * The callback comes before alias in this signature, unlike every other method here, so a
     * positional call must follow this order.
     */
    fun fetchGuangShopTag(
        resultCallback: ResultCallback<List<GoodsLabelInfoItem?>?>,
        alias: String,
    ) = execute(false, resultCallback) {
        getData().fetchGuangShopTag(alias)
    }

    fun createGuangShopTag(
        showLoading: Boolean,
        tag: String,
        resultCallback: ResultCallback<Long>,
    ) = execute(showLoading, resultCallback) {
        getData().createGuangShopTag(tag)
    }

    fun modifyTag(
        newTag: String,
        tagId: Long,
        resultCallback: ResultCallback<Boolean>,

        ) = execute(true, resultCallback) {
        getData().modifyTag(newTag, tagId)
    }


    fun canAutoSyncToChannel(
        resultCallback: ResultCallback<AutoUpWindowStatusDTO>,
    ) = execute(false, resultCallback) {
        getData().canAutoSyncToChannel()
    }

    fun fetchSyncTaskProgress(
        resultCallback: ResultCallback<PromotionItemAsyncResult?>,
    ) =
        execute(false, resultCallback) {
            getData().fetchSyncTaskProgress()
        }

    fun takeUpSelectGoods(
        showLoading: Boolean,
        alias: String,
        supplierId: Long,
        resultCallback: ResultCallback<Boolean?>,
    ) = execute(showLoading, resultCallback) {
        getData().takeUpSelectGoods(alias, supplierId)
    }

    fun queryAndFilterPromotersItem(
        param: GoodsListSearchParam,
        showLoading: Boolean,
        resultCallback: ResultCallback<GoodsInfoDTO?>,
    ) = execute(showLoading, resultCallback) {
        // This request takes the same fields as getCommerceGoodsList except top, with the same
        // integer-only filtering of commission and price bounds, so "10" is sent while "10.0"
        // becomes null.
        getData().queryAndFilterPromotersItem(
            page = param.page,
            pageSize = param.pageSize,
            status = param.status,
            sequenceType = param.sequenceType,
            sequenceField = param.sequenceField,
            title = param.title,
            excludeTagOrCategoryId = param.excludeTagOrCategoryId,
            categoryId = param.categoryId,
            fromCommission = param.fromEstimationCommission?.toIntOrNull()?.toString(),
            toCommission = param.toEstimationCommission?.toIntOrNull()?.toString(),
            fromPrice = param.fromPrice?.toIntOrNull()?.toString(),
            toPrice = param.toPrice?.toIntOrNull()?.toString(),
            aliasList = param.aliasList
        )
    }

    /**
     * This starts a bulk add of all goods; the result type is the same one fetchSyncTaskProgress
     * returns.
     */
    fun fastAddALlGoods(
        resultCallback: ResultCallback<PromotionItemAsyncResult?>,
    ) =
        execute(false, resultCallback) {
            getData().fastAddAllGoods()
        }

    fun createGoodsBookletTask(
        tagId: Long,
        tag: String,
        resultCallback: ResultCallback<CreateBookletPPTDTO?>,
    ) = execute(false, resultCallback) {
        getData().createGoodsBookletTask(tagId, tag)
    }

    /**
     * tagId may be null here, unlike in createGoodsBookletTask and getBookletLastTaskInfo, so a
     * task can be looked up by taskNo alone.
     */
    fun getBookletTaskInfo(
        tagId: Long?,
        taskNo: String,
        resultCallback: ResultCallback<BookletTaskProgressDTO?>,
    ) = execute(false, resultCallback) {
        getData().getBookletTaskInfo(tagId, taskNo)
    }

    fun getBookletLastTaskInfo(
        tagId: Long,
        resultCallback: ResultCallback<BookletTaskProgressDTO?>,
    ) = execute(false, resultCallback) {
        getData().getBookletLastTaskInfo(tagId)
    }
}
