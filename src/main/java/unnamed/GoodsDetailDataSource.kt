/*
 * Wraps the goods-detail remote endpoints so that screens can call them with a loading flag and a
 * ResultCallback. Each method forwards its arguments to one endpoint on `data`. It turns the
 * endpoint's continuation parameter into a suspend call with suspendCoroutineUninterceptedOrReturn
 * and runs that inside `execute`. Most methods return the Job from `execute`, but getSupplierInfo,
 * getIsSelectedAndShopName and getExtUrlByTaskId drop it. copyGoodsLink alone chains requests: an
 * optional take-up, then a link lookup by taskId, then a link-generation request if the lookup
 * gives no URL.
 */
package unnamed

import com.zendador.max.goods.detail.data.bean.FindSimilarGoodsList
import com.zendador.max.goods.detail.data.bean.GoodsDetailBean
import com.zendador.max.goods.detail.data.bean.GoodsDetailList
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageShopInfo
import com.zendador.max.goods.detail.data.bean.GoodsStatusBean
import com.zendador.max.goods.promote.data.GoodsParamList
import com.zendador.max.goods.promote.data.PromoteUpdateReturn
import com.zendador.max.widget.item.ItemType
import com.zendador.mobile.login.viewmodel.unwrap
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.Job
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Hands the loading host and the GoodsDetailApi class to BasicDataResource, and every method here
 * calls its endpoints through the inherited `data` property.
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
    ): Job {
        // Passes every paging, sort and supplier argument through unchanged to the supplier
        // recommendation endpoint.
        return execute<GoodsDetailList>(initPageLoading, callback) { suspendCoroutineUninterceptedOrReturn { data.getRecommendedListForSupplier(page, pageSize, name, sequenceField, sequenceType, supplierId, it) } }
    }


    fun recommendedListV2(
        initPageLoading: Boolean,
        page: Int,
        pageSize: Int,
        categoryRuleId: String?,
        alias: String?,
        recommendScene: String,
        currentCount: Int?,
        callback: ResultCallback<GoodsDetailList>
    ): Job {
        return execute<GoodsDetailList>(initPageLoading, callback) {
            // Adds ItemType.goodDetail.type as a fixed item-type argument, so callers of this
            // method cannot choose a different item type.
            suspendCoroutineUninterceptedOrReturn { data.getRecommendedListForGoodsDetail(
                page,
                pageSize,
                categoryRuleId,
                alias,
                recommendScene,
                currentCount,
                ItemType.goodDetail.type,
                it
            ) }
        }
    }

    fun findSimilarGoodsPage(
        initPageLoading: Boolean,
        page: Int,
        alias: String?,
        sequenceField: String?,
        sequenceType: String?,
        recommendScene: String,
        currentCount: Int?,
        callback: ResultCallback<FindSimilarGoodsList>
    ): Job {
        // Only the page number is sent, with no page size, together with the optional alias, sort
        // fields and current count.
        return execute<FindSimilarGoodsList>(initPageLoading, callback) { suspendCoroutineUninterceptedOrReturn { data.findSimilarGoodsPage(page, alias, sequenceField, sequenceType, recommendScene, currentCount, it) } }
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
    ): Job {
        return execute<GoodsDetailBean>(initPageLoading, callback) {
            // The nullable supplierId, sourceKdtId and forceTakeUpStyle are passed as they are,
            // including null.
            suspendCoroutineUninterceptedOrReturn { data.fetchGoodsDetail(itemId, alias, supplierId, sourceKdtId, forceTakeUpStyle, type, it) }
        }
    }

    fun getSupplierInfo(
        supplierId: String,
        sourceKdtId: String,
        initPageLoading: Boolean,
        callback: ResultCallback<GoodsPromotionPageShopInfo>
    ) {
        // The Job is not returned, so a caller cannot cancel this request.
        execute<GoodsPromotionPageShopInfo>(initPageLoading, callback) { suspendCoroutineUninterceptedOrReturn { data.getSupplierInfo(supplierId, sourceKdtId, it) } }
    }

    fun getIsSelectedAndShopName(
        alias: String,
        initPageLoading: Boolean,
        callback: ResultCallback<GoodsStatusBean>
    ) {
        execute<GoodsStatusBean>(initPageLoading, callback) { suspendCoroutineUninterceptedOrReturn { data.getIsSelectedAndShopName(alias, it) } }
    }


    fun getExtUrlByTaskId(
        taskId: String,
        initPageLoading: Boolean,
        silentError: Boolean = false,
        callback: ResultCallback<String>
    ) {
        // silentError goes to execute as its third argument and defaults to false. copyGoodsLink
        // reaches the same endpoint directly instead of through this method.
        execute<String>(initPageLoading, callback, silentError) { suspendCoroutineUninterceptedOrReturn { data.getExtUrlByTaskId(taskId, it) } }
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
    ): Job {
        return execute<String>(initPageLoading, callback) {
            NodeRsp<String?>(0, "", "")
                .apply {
                    //未采集
                    if (isTakeUp.not()) {
                        //采集结果(是否成功)
                        suspendCoroutineUninterceptedOrReturn<NodeRsp<Boolean?>> { this@GoodsDetailDataSource.data.takeUpSelectGoods(alias, supplierId, it) }
                            .unwrap()
                    }

                    //通过taskId换取推广链接
                    val getExtUrlRsp: NodeRsp<String?> = suspendCoroutineUninterceptedOrReturn { this@GoodsDetailDataSource.data.getExtUrlByTaskId(taskId, it) }//成功&失败

                    //成功
                    val extUrl = getExtUrlRsp.data
                    // Both null and "" fail this check, so an empty link from the taskId lookup
                    // leads on to generateExtUrl.
                    if (extUrl.isNullOrEmpty().not()) {
                        data = extUrl!!
                        // Leaves the execute block early with code 0 and the looked-up link, so no
                        // generation request is made.
                        return@execute this
                    }

                    //失败 => 获取"提交注册推广"之后的结果
                    val rsp: NodeRsp<PromoteUpdateReturn?> = suspendCoroutineUninterceptedOrReturn { this@GoodsDetailDataSource.data.generateExtUrl(bean, it) }
                    // Null when the generation response has no body, and a null body is treated as
                    // a failure below.
                    val updateGoodsPromoteList = rsp.data

                    //失败
                    if (updateGoodsPromoteList?.addSuccess != true) {
                        // Runs when addSuccess is false or null. The caller gets the generation
                        // response's code and msg instead of the starting code 0.
                        code = rsp.code //更新拷贝链接状态码
                        msg = rsp.msg
                        // A failed generation still returns any link it came back with, and
                        // otherwise returns "".
                        data = rsp.data?.link ?: ""
                        return@execute this
                    }

                    //成功
                    data = updateGoodsPromoteList.link ?: ""
                    // On success code stays 0 and msg stays "" from the starting response, and
                    // data is the generated link or "".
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
    ): Job {
        return execute<Boolean>(initPageLoading, callback) {
            // Calls the same take-up endpoint that copyGoodsLink calls first for goods that have
            // not been taken up.
            suspendCoroutineUninterceptedOrReturn { data.takeUpSelectGoods(alias, supplierId, it) }
        }
    }

}
