package unnamed

import com.zendador.max.goods.detail.data.bean.FindSimilarGoodsList
import com.zendador.max.goods.detail.data.bean.GoodsDetailBean
import com.zendador.max.goods.detail.data.bean.GoodsDetailList
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageShopInfo
import com.zendador.max.goods.detail.data.bean.GoodsStatusBean
import com.zendador.max.goods.promote.data.GoodsParamList
import com.zendador.max.widget.item.ItemType
import com.zendador.remote.response.NodeRsp

/**
 * Every call runs through execute with the given loading flag and callback.
 */
class GoodsDetailDataSource(c: LoadingHost) : BasicDataResource<GoodsDetailApi>(c, GoodsDetailApi::class.java) {

    fun recommendedList(
        initPageLoading: Boolean,
        page: Int,
        pageSize: Int,
        name: String,
        sequenceField: String,
        sequenceType: String,
        supplierId: String,
        callback: ResultCallback<GoodsDetailList>
    ): RequestHandle {
        return execute<GoodsDetailList>(initPageLoading, callback) { getApi().recommendedList(page, pageSize, name, sequenceField, sequenceType, supplierId) }
    }


    fun recommendedListV2(
        initPageLoading: Boolean,
        page: Int,
        pageSize: Int,
        categoryRuleId: String,
        alias: String,
        recommendScene: String,
        currentCount: Int?,
        callback: ResultCallback<GoodsDetailList>
    ): RequestHandle {
        return execute<GoodsDetailList>(initPageLoading, callback) {
            // The item type is always the goods-detail type, so callers cannot request another
            // layout.
            getApi().recommendedListV2(
                page,
                pageSize,
                categoryRuleId,
                alias,
                recommendScene,
                currentCount,
                type = ItemType.goodDetail.type
            )
        }
    }

    fun findSimilarGoodsPage(
        initPageLoading: Boolean,
        page: Int,
        alias: String,
        sequenceField: String,
        sequenceType: String,
        recommendScene: String,
        currentCount: Int?,
        callback: ResultCallback<FindSimilarGoodsList>
    ): RequestHandle {
        return execute<FindSimilarGoodsList>(initPageLoading, callback) { getApi().findSimilarGoodsPage(page, alias, sequenceField, sequenceType, recommendScene, currentCount) }
    }


    fun pageQueryGoodsDetail(
        initPageLoading: Boolean,
        itemId: Long,
        alias: String,
        supplierId: Long?,
        sourceKdtId: Long?,
        forceTakeUpStyle: Int?,
        type: String,
        callback: ResultCallback<GoodsDetailBean>
    ): RequestHandle {
        return execute<GoodsDetailBean>(initPageLoading, callback) {
            getApi().pageQueryGoodsDetail(itemId, alias, supplierId, sourceKdtId, forceTakeUpStyle, type)
        }
    }

    /**
     * The request handle from execute is dropped, so this call cannot be cancelled by the caller.
     */
    fun getSupplierInfo(
        supplierId: String,
        sourceKdtId: String,
        initPageLoading: Boolean,
        callback: ResultCallback<GoodsPromotionPageShopInfo>
    ) {
        execute<GoodsPromotionPageShopInfo>(initPageLoading, callback) { getApi().getSupplierInfo(supplierId, sourceKdtId) }
    }

    /**
     * The name suggests a shop name, but only getSelectedStatus is called with the alias.
     */
    fun getIsSelectedAndShopName(
        alias: String,
        initPageLoading: Boolean,
        callback: ResultCallback<GoodsStatusBean>
    ) {
        execute<GoodsStatusBean>(initPageLoading, callback) { getApi().getSelectedStatus(alias) }
    }


    fun getExtUrlByTaskId(
        taskId: String,
        initPageLoading: Boolean,
        silentError: Boolean = false,
        callback: ResultCallback<String>
    ) {
        // silentError is passed through to execute and defaults to false.
        execute<String>(initPageLoading, callback, silentError) { getApi().getExtUrl(taskId) }
    }


    /**
     * 拷贝链接
     *
     * 如果已采集(isTakeUp: true),可以直接需要调用taskId换取推广链接
     * 如果未采集， 调用改接口，然后换取推广链接
     */
    fun copyGoodsLink(
        isTakeUp: Boolean,
        taskId: String,
        alias: String,
        supplierId: Long,
        bean: GoodsParamList,
        initPageLoading: Boolean,
        callback: ResultCallback<String>
    ): RequestHandle {
        return execute<String>(initPageLoading, callback) {
            // The response starts with code 0 and empty msg and data, and each branch below
            // overwrites only some fields. A successful path therefore reports code 0 unless the
            // promote call sets it.
            NodeRsp<String>(0, "", "")
                .apply {
                    //未采集
                    if (isTakeUp.not()) {
                        //采集结果(是否成功)
                        getApi().takeUpSelectGoods(alias, supplierId)
                            .unwrap()
                    }

                    //通过taskId换取推广链接
                    val getExtUrlRsp = getApi().getExtUrl(taskId)//成功&失败

                    //成功
                    val extUrl = getExtUrlRsp.data
                    // An empty link counts as a failure just like null, so an empty string from
                    // getExtUrl never reaches the caller as a success.
                    if (extUrl.isNullOrEmpty().not()) {
                        data = extUrl!!
                        // Returning here skips updateGoodsPromote, so a link from the task always
                        // takes priority over registering a new promotion.
                        return@execute this
                    }

                    //失败 => 获取"提交注册推广"之后的结果
                    val rsp = getApi().updateGoodsPromote(bean)
                    val updateGoodsPromoteList = rsp.data

                    //失败
                    if (updateGoodsPromoteList?.addSuccess != true) {
                        // On failure the code and msg of the promote response replace the initial
                        // code 0, so the caller sees that call's error rather than the getExtUrl
                        // result.
                        code = rsp.code //更新拷贝链接状态码
                        msg = rsp.msg
                        // Data falls back to an empty string, never null, even on failure.
                        data = rsp.data?.link ?: ""
                        return@execute this
                    }

                    //成功
                    data = updateGoodsPromoteList.link ?: ""
                    // Reaching here means addSuccess was true. Code stays 0 even when the link is
                    // null and data is empty.
                    this
                }

        }
    }


    /**
     * 推广库采集商品
     * @param supplierId  商品来源：supplierId
     */
    fun takeUpSelectGoods(
        initPageLoading: Boolean,
        alias: String,
        supplierId: Long,
        callback: ResultCallback<Boolean>
    ): RequestHandle {
        return execute<Boolean>(initPageLoading, callback) {
            getApi().takeUpSelectGoods(alias, supplierId)
        }
    }

}
