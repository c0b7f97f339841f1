/*
 * Turns GoodsManagerApi calls into callback-style operations on goods, tags, categories, channel
 * listings and booklet tasks. Each method passes execute a loading flag, a ResultCallback and a
 * block. Inside the block, suspendCoroutineUninterceptedOrReturn exposes the current Continuation,
 * which becomes the last argument of a GoodsManagerApi method reached through getData(). If that
 * method returns a value, the value is the block's result at once; if it returns the suspended
 * marker, the block waits until the continuation is resumed. The class keeps no fields of its own,
 * so all shared state lives in BaseDataSource.
 */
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
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Each method wraps a single GoodsManagerApi call in execute; the first argument controls whether loading
 * is shown, and the result or failure goes to the given callback. Methods without a showLoading
 * parameter fix that choice: true for the auto-sync setting change, goods deletion, tag deletion
 * and tag renaming, and false for the rest.
 */
class GoodsDataResource(context: ApiContext): BaseDataSource<GoodsManagerApi>(context, GoodsManagerApi::class.java) {
    fun changeAutoSyncSetting(
        state: Int,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(true, resultCallback) {
        // The continuation handed over here is not intercepted, so whichever thread resumes it
        // carries the block on from there, not the coroutine's dispatcher. The Int state goes to
        // the server unchanged, with no mapping of values.
        suspendCoroutineUninterceptedOrReturn { getData().setAutoSyncEnabled(state, it) }
    }

    /**
     * Takes the same page, pageSize and type as getChannelGoodsList but calls
     * listChannelGoodsWithBatchTask, so the two listings come from different endpoints while
     * sharing the VideoWindowGoodsListDTO result type.
     */
    fun getWechatChannelGoodsAfterTask(
        page: Int,
        pageSize: Int,
        type: Int,
        resultCallback: ResultCallback<VideoWindowGoodsListDTO>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().listChannelGoodsWithBatchTask(page, pageSize, type, it) }
    }

    /**
     * The callback receives a list whose elements may be null, so a consumer must skip null
     * entries instead of assuming each item is filled.
     */
    fun getGoodsIntroduceConfig(
        type: Int,
        resultCallback: ResultCallback<List<GoodsListIntroduceDTO?>>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().getGoodsIntroduceConfig(type, it) }
    }


    /**
     * The request object is built by the caller and forwarded as is. The result arrives as a
     * String, not the Boolean most other mutations here return.
     */
    fun changeShowStateForGoods(
        req: BatchVideoWindowGoodsReq,
        showLoading: Boolean,
        resultCallback: ResultCallback<String>,
    ) = execute(showLoading, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().changeShowState(req, it) }
    }


    fun batchGuangShopGoodsByTag(
        aliasList: Array<String>,
        tags: Array<String>,
        goodsChannel: Int,
        showLoading: Boolean,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(showLoading, resultCallback) {
        // GoodsTagParams is built positionally from aliasList, tags and goodsChannel. This is the
        // same endpoint addBatchTagsForGoods uses, but here many aliases share one tag array.
        suspendCoroutineUninterceptedOrReturn { getData().batchUpdateGoodsTags(GoodsTagParams(aliasList, tags, goodsChannel), it) }
    }

    /**
     * Needs both the numeric tagId and the tag text, the same pair createGoodsBookletTask takes.
     */
    fun batchDownloadImage(
        tagId: Long,
        tag: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().batchDownloadImages(tagId, tag, it) }
    }

    /**
     * Sends the same three arguments as dropMaxGoods but to deleteGoods, always shows loading and
     * reports a Boolean. dropMaxGoods reports Any? and never shows loading.
     */
    fun deleteGoods(
        aliasList: Array<String>,
        itemIds: Array<Long>,
        goodsChannel: Int,
        resultCallback: ResultCallback<Boolean>,

        ) = execute(true, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().deleteGoods(aliasList, itemIds, goodsChannel, it) }
    }


    fun getChannelGoodsList(
        page: Int,
        pageSize: Int,
        type: Int,
        resultCallback: ResultCallback<VideoWindowGoodsListDTO>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().listChannelGoods(page, pageSize, type, it) }
    }

    /**
     * Categories are identified by their text here and in addGuangShopGoodsByCategory,
     * deleteGuangShopCategory and fetchGoodsByCategory; no numeric id is involved.
     */
    fun addGuangShopCategory(
        category: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().addCategory(category, it) }
    }

    fun addGuangShopGoodsByCategory(
        aliasList: Array<String>,
        category: String,
        goodsChannel: Int,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().addGoodsByCategory(aliasList, category, goodsChannel, it) }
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
        // carries a non-null tags. The id parameter is not placed in the request.
        suspendCoroutineUninterceptedOrReturn { getData().batchUpdateGoodsTags(
            GoodsTagParams(
                aliases = arrayOf(alias),
                tags = tags ?: arrayOf(),
                goodsChannel = goodsChannel
            ), it
        ) }
    }


    /**
     * Both the alias and the recommendation text are forwarded unchanged to updateRecommend.
     */
    fun updateGoodsRecommend(
        alias: String,
        recommend: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().updateRecommend(alias, recommend, it) }
    }

    fun deleteGuangShopTag(
        tag: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(true, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().deleteTag(tag, it) }
    }


    fun getGuangShopGoodsList(
        param: GoodsListSearchParam,
        showLoading: Boolean,
        resultCallback: ResultCallback<GoodsInfoDTO?>,
    ) = execute(showLoading, resultCallback) {
        // Each price bound is kept only if it parses as a whole Int, then is turned back into a
        // String. For example, "012" becomes "12", while "12.5", "abc" or null all become null.
        // This listing filters by excludeGroupId and groupId and sends no top or commission
        // fields.
        suspendCoroutineUninterceptedOrReturn { getData().getShopGoodsList(
            param.page,
            param.pageSize,
            param.status,
            param.sequenceType,
            param.sequenceField,
            param.title,
            param.excludeGroupId,
            param.groupId,
            param.fromPrice?.toIntOrNull()?.toString(),
            param.toPrice?.toIntOrNull()?.toString(),
            param.aliasList,
            it
        ) }
    }


    /**
     * name and status narrow the addable goods; page and pageSize are passed through without
     * checks.
     */
    fun getCanSelectedGoodsForChannel(
        page: Int,
        pageSize: Int,
        name: String,
        status: Int,
        resultCallback: ResultCallback<VideoWindowGoodsListDTO?>,
    ) = execute(false, resultCallback) {
        // newest first
        suspendCoroutineUninterceptedOrReturn { getData().listAddableGoods(
            page, pageSize, name, status, "created", "desc", it
        ) }
    }

    fun dropMaxGoods(
        aliasList: Array<String>,
        itemIds: Array<Long>,
        goodsChannel: Int,
        resultCallback: ResultCallback<Any?>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().dropGoods(aliasList, itemIds, goodsChannel, it) }
    }

    fun fetchGoodsByCategory(
        page: Int,
        pageSize: Int,
        category: String,
        resultCallback: ResultCallback<GoodsInfoDTO?>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().listGoodsByCategory(page, pageSize, category, it) }
    }

    fun takeTopGoods(
        isTop: Boolean,
        alias: String,
        resultCallback: ResultCallback<Boolean?>,
    ) = execute(false, resultCallback) {
        // isTop picks the endpoint. true calls takeTopGoods(alias) and false calls
        // takeDownGoods(alias), and both share the same continuation and callback.
        suspendCoroutineUninterceptedOrReturn { if (isTop) getData().takeTopGoods(alias, it) else getData().takeDownGoods(
            alias, it
        ) }
    }

    /**
     * Batch counterpart of takeUpSelectGoods. It takes alias and itemId arrays plus a channel,
     * where takeUpSelectGoods takes one alias with a supplierId.
     */
    fun takeUpMaxGoods(
        aliasList: Array<String>,
        itemIds: Array<Long>,
        goodsChannel: Int,
        resultCallback: ResultCallback<Any?>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().takeUpSelectGoods(aliasList, itemIds, goodsChannel, it) }
    }

    fun deleteGuangShopCategory(
        category: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().deleteCategory(category, it) }
    }

    fun deleteGuangShopGoodsByTag(
        aliasParams: Array<GoodsAliasChannelParams>,
        tag: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        // The tag is sent in the tag field of GoodsDeleteByTagReqParams, while
        // deleteGuangShopGoodsByCategory fills the category field of the same type, so the one
        // request type serves both kinds of removal.
        suspendCoroutineUninterceptedOrReturn { getData().deleteGoodsByTag(
            GoodsDeleteByTagReqParams(aliasParams, tag = tag), it
        ) }
    }

    /**
     * category is passed by name, so the tag field of GoodsDeleteByTagReqParams keeps whatever
     * default that type declares.
     */
    fun deleteGuangShopGoodsByCategory(
        aliasParams: Array<GoodsAliasChannelParams>,
        category: String,
        resultCallback: ResultCallback<Boolean>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().deleteGoodsByCategory(
            GoodsDeleteByTagReqParams(aliasParams, category = category), it
        ) }
    }

    /**
     * Both the list and its elements are nullable, so a consumer has to handle a null list as well
     * as null entries.
     */
    fun fetchGuangShopCategory(
        showLoading: Boolean,
        resultCallback: ResultCallback<List<GoodsLabelInfoItem?>?>,
    ) = execute(showLoading, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().fetchCategories(it) }
    }

    fun getCommerceGoodsList(
        param: GoodsListSearchParam,
        showLoading: Boolean,
        resultCallback: ResultCallback<GoodsInfoDTO?>,
    ) = execute(showLoading, resultCallback) {
        // Unlike getGuangShopGoodsList, this sends param.top and filters by excludeTagOrCategoryId
        // and categoryId. Commission and price bounds go through the same whole-Int check: "500"
        // passes as "500" and "4.8" is dropped as null.
        suspendCoroutineUninterceptedOrReturn { getData().listAllGoods(
            param.page,
            param.pageSize,
            param.status,
            param.top,
            param.sequenceType,
            param.sequenceField,
            param.title,
            param.excludeTagOrCategoryId,
            param.categoryId,
            param.fromEstimationCommission?.toIntOrNull()?.toString(),
            param.toEstimationCommission?.toIntOrNull()?.toString(),
            param.fromPrice?.toIntOrNull()?.toString(),
            param.toPrice?.toIntOrNull()?.toString(),
            param.aliasList,
            it
        ) }
    }

    fun fetchGoodsByTag(
        page: Int,
        pageSize: Int,
        tag: String,
        itemStatus: Int,
        resultCallback: ResultCallback<GoodsInfoDTO?>
    ) = execute(false, resultCallback) {
        // itemStatus filters the tag's goods; fetchGoodsByCategory has no such filter.
        suspendCoroutineUninterceptedOrReturn { getData().listGoodsByTag(page, pageSize, tag, itemStatus, it) }
    }

    /**
     * The callback comes before alias in this signature, unlike the other methods. A null alias is
     * forwarded as null to fetchTags.
     */
    fun fetchGuangShopTag(
        resultCallback: ResultCallback<List<GoodsLabelInfoItem?>?>,
        alias: String?,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().fetchTags(alias, it) }
    }

    fun createGuangShopTag(
        showLoading: Boolean,
        tag: String,
        resultCallback: ResultCallback<Long>,
    ) = execute(showLoading, resultCallback) {
        // The Long result is delivered to the callback as fetched; nothing here reads or stores
        // it.
        suspendCoroutineUninterceptedOrReturn { getData().createTag(tag, it) }
    }

    fun modifyTag(
        newTag: String,
        tagId: Long,
        resultCallback: ResultCallback<Boolean>,

        ) = execute(true, resultCallback) {
        // newTag comes before tagId, matching the order renameTag takes its arguments.
        suspendCoroutineUninterceptedOrReturn { getData().renameTag(newTag, tagId, it) }
    }


    /**
     * Reads an AutoUpWindowStatusDTO without changing anything. It never shows loading, while
     * changeAutoSyncSetting does.
     */
    fun canAutoSyncToChannel(
        resultCallback: ResultCallback<AutoUpWindowStatusDTO>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().canAutoSyncToChannel(it) }
    }

    fun fetchSyncTaskProgress(
        resultCallback: ResultCallback<PromotionItemAsyncResult?>,
    ) =
        execute(false, resultCallback) {
            // Returns the same nullable PromotionItemAsyncResult type as fastAddALlGoods.
            suspendCoroutineUninterceptedOrReturn { getData().fetchSyncTaskProgress(it) }
        }

    fun takeUpSelectGoods(
        showLoading: Boolean,
        alias: String,
        supplierId: Long,
        resultCallback: ResultCallback<Boolean?>,
    ) = execute(showLoading, resultCallback) {
        // Single-item form: one alias with a supplierId. The batch form is takeUpMaxGoods.
        suspendCoroutineUninterceptedOrReturn { getData().takeUpSingleGood(alias, supplierId, it) }
    }

    fun queryAndFilterPromotersItem(
        param: GoodsListSearchParam,
        showLoading: Boolean,
        resultCallback: ResultCallback<GoodsInfoDTO?>,
    ) = execute(showLoading, resultCallback) {
        // Sends the same fields as getCommerceGoodsList except param.top, with the same whole-Int
        // conversion of commission and price bounds.
        suspendCoroutineUninterceptedOrReturn { getData().queryPromoterItems(
            param.page,
            param.pageSize,
            param.status,
            param.sequenceType,
            param.sequenceField,
            param.title,
            param.excludeTagOrCategoryId,
            param.categoryId,
            param.fromEstimationCommission?.toIntOrNull()?.toString(),
            param.toEstimationCommission?.toIntOrNull()?.toString(),
            param.fromPrice?.toIntOrNull()?.toString(),
            param.toPrice?.toIntOrNull()?.toString(),
            param.aliasList,
            it
        ) }
    }

    fun fastAddALlGoods(
        resultCallback: ResultCallback<PromotionItemAsyncResult?>,
    ) =
        execute(false, resultCallback) {
            // Takes no arguments, so the request carries nothing from the caller. Its outcome is a
            // nullable PromotionItemAsyncResult.
            suspendCoroutineUninterceptedOrReturn { getData().fastAddAllGoods(it) }
        }

    fun createGoodsBookletTask(
        tagId: Long,
        tag: String,
        resultCallback: ResultCallback<CreateBookletPPTDTO?>,
    ) = execute(false, resultCallback) {
        // The BookletTaskProgressDTO results of getBookletTaskInfo and getBookletLastTaskInfo are
        // a separate type from the CreateBookletPPTDTO returned here.
        suspendCoroutineUninterceptedOrReturn { getData().createBookletTask(tagId, tag, it) }
    }

    /**
     * tagId may be null here, unlike in createGoodsBookletTask and getBookletLastTaskInfo, so a
     * task can be looked up by taskNo alone; taskNo may be null too, when the tag's images are
     * asked after by the tag's id (a null field is left out of the form).
     */
    fun getBookletTaskInfo(
        tagId: Long?,
        taskNo: String?,
        resultCallback: ResultCallback<BookletTaskProgressDTO?>,
    ) = execute(false, resultCallback) {
        suspendCoroutineUninterceptedOrReturn { getData().getDoingBookletTaskInfo(tagId, taskNo, it) }
    }

    fun getBookletLastTaskInfo(
        tagId: Long,
        resultCallback: ResultCallback<BookletTaskProgressDTO?>,
    ) = execute(false, resultCallback) {
        // Unlike getBookletTaskInfo, this requires a non-null tagId and takes no taskNo.
        suspendCoroutineUninterceptedOrReturn { getData().getLastBookletTaskInfo(tagId, it) }
    }
}
