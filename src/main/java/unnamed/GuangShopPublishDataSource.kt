/*
 * Bridges callback-style PublishApi calls into coroutines for the goods publishing screens of a
 * shop. Most methods hand one API call to execute, forwarding the caller's loading flag, and
 * return the resulting Job so the caller can cancel it. addSpec chains two dependent calls and
 * merges their status codes into one response. uploadImage uploads a file and then asks the API
 * whether the stored path may be used, reporting through the callback on the main thread. All
 * calls go through the inherited data handle.
 */
package unnamed

import com.zendador.max.goods.publish.data.GoodsCarriageBeanItem
import com.zendador.max.goods.publish.data.GoodsPublishPopupBean
import com.zendador.max.goods.publish.data.GuangShopCategoryBeanItem
import com.zendador.max.goods.publish.data.GuangShopConfig
import com.zendador.max.goods.publish.data.GuangShopEntranceConfig
import com.zendador.max.goods.publish.data.GuangShopPublishData
import com.zendador.max.goods.publish.data.GuangShopUploadImage
import com.zendador.max.goods.publish.data.PublishBean
import com.zendador.max.goods.publish.data.PublishResultBean
import com.zendador.max.upload.bean.UploadImgRsp
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.io.File

/**
 * Each method wraps one or more PublishApi calls in execute, which delivers the NodeRsp result to
 * the callback.
 */
class GuangShopPublishDataSource(host: LoadingHost) :
    BasicDataResource<PublishApi>(host, PublishApi::class.java) {

    fun getCarriageTemplates(
        showLoading: Boolean,
        goodsType: Int,
        callback: ResultCallback<List<GoodsCarriageBeanItem>>
    ): Job {
        return execute(showLoading, callback) {
            // Passes the current continuation straight to the suspending API method, so the block
            // yields either the API result at once or a suspension marker that is later resumed
            // with it.
            suspendCoroutineUninterceptedOrReturn { data.listTemplates(goodsType, it) }
        }
    }

    fun getGuangStorePublishConfig(
        showLoading: Boolean,
        callback: ResultCallback<GuangShopConfig>
    ): Job {
        return execute(showLoading, callback) {
            suspendCoroutineUninterceptedOrReturn { data.getStoreConfig(it) }
        }
    }

    fun getCategoriesByLevel(
        showLoading: Boolean,
        parentRuleId: String?,
        callback: ResultCallback<List<GuangShopCategoryBeanItem>>
    ): Job {
        return execute(showLoading, callback) {
            // A null parentRuleId is forwarded unchanged to the category query.
            suspendCoroutineUninterceptedOrReturn { data.queryWeChatCategories(parentRuleId, it) }
        }
    }

    fun getItemDetailByAlias(
        showLoading: Boolean,
        alias: String,
        callback: ResultCallback<GuangShopPublishData>
    ): Job {
        return execute(showLoading, callback) {
            suspendCoroutineUninterceptedOrReturn { data.getItemDetailByAlias(alias, it) }
        }
    }

    fun getPublishEntranceConfig(
        showLoading: Boolean,
        callback: ResultCallback<GuangShopEntranceConfig>
    ): Job {
        return execute(showLoading, callback) {
            suspendCoroutineUninterceptedOrReturn { data.getPublishEntranceConfig(it) }
        }
    }

    fun getPublishDialogConfig(
        showLoading: Boolean,
        callback: ResultCallback<GoodsPublishPopupBean>
    ): Job {
        return execute(showLoading, callback) {
            suspendCoroutineUninterceptedOrReturn { data.getPublishDialogConfig(it) }
        }
    }

    fun recordDialog(callback: ResultCallback<Boolean>): Job {
        // Always shows loading, because true is passed regardless of the caller.
        return execute(true, callback) {
            suspendCoroutineUninterceptedOrReturn { data.recordProprietaryShopTradeRemind(it) }
        }
    }

    fun filterItemTitle(
        showLoading: Boolean,
        title: String,
        callback: ResultCallback<Boolean>
    ): Job {
        return execute(showLoading, callback) {
            suspendCoroutineUninterceptedOrReturn { data.filterItemTitle(title, it) }
        }
    }

    fun needGoodsCert(thirdCatId: Long, callback: ResultCallback<Boolean>): Job {
        // Like recordDialog, this always passes true to execute, so a loading indicator is
        // requested for every qualification check.
        return execute(true, callback) {
            suspendCoroutineUninterceptedOrReturn { data.judgeQualification(thirdCatId, it) }
        }
    }

    // Creates a spec first, then adds the value under the new spec id
    fun addSpec(
        showLoading: Boolean,
        value: String?,
        goodsType: Int,
        callback: ResultCallback<SpecResult>
    ): Job {
        return execute(showLoading, callback) {
            // valueRsp holds a reference to ret, so the ids assigned to ret further down also show
            // up in the returned response.
            var ret = SpecResult(0L, 0L)
            val valueRsp = NodeRsp<SpecResult?>(0, "", ret)
            val specRet: NodeRsp<Long?> = suspendCoroutineUninterceptedOrReturn { data.addPropName(goodsType, it) }
            // When the spec call returns no id, a CodedException carrying that response's code and
            // msg ends the block, and addPropVal is never called.
            val specId = specRet.data ?: throw CodedException(specRet.code, specRet.msg)
            val specValueRet: NodeRsp<Long?> = suspendCoroutineUninterceptedOrReturn { data.addPropVal(specId, value, goodsType, it) }
            // A missing value id likewise throws, even though the spec was already created.
            val specValueId =
                specValueRet.data ?: throw CodedException(specValueRet.code, specValueRet.msg)
            ret.specId = specId
            ret.valueId = specValueId
            // Both ids can be present while a code is still non-zero, and the spec's code takes
            // priority. For example, spec code 0 with value code 5 gives valueRsp code 5 and that
            // call's msg. Spec code 3 with value code 5 gives code 3.
            if (specRet.code != 0) {
                valueRsp.code = specRet.code
                valueRsp.msg = specRet.msg
            } else if (specValueRet.code != 0) {
                valueRsp.code = specValueRet.code
                valueRsp.msg = specValueRet.msg
            }
            // The merged response is returned with both ids filled in, and its code is 0 only when
            // both calls reported 0.
            valueRsp
        }
    }

    fun publishGuangStore(
        showLoading: Boolean,
        bean: PublishBean?,
        callback: ResultCallback<PublishResultBean>
    ): Job {
        return execute(showLoading, callback) {
            // A null bean is forwarded to the API as is. The same holds for updateGuangStoreItem.
            suspendCoroutineUninterceptedOrReturn { data.publishStoreItem(bean, it) }
        }
    }

    fun updateGuangStoreItem(
        showLoading: Boolean,
        bean: PublishBean?,
        callback: ResultCallback<PublishResultBean>
    ): Job {
        return execute(showLoading, callback) {
            suspendCoroutineUninterceptedOrReturn { data.updateStoreItem(bean, it) }
        }
    }

    fun uploadImage(file: File, callBack: ResultCallback<GuangShopUploadImage>) {
        // Runs on the main dispatcher inside the lifecycle scope, so the upload stops with the
        // owner and no Job is returned to cancel it.
        lifecycleSupportedScope.launch(mainDispatcher) {
            // Both the upload and the permission check run inside withIO, off the main thread.
            withIO {
                try {
                    val path: UploadImgRsp =
                        SimpleUpload.uploadImageFullResult(file)
                    // The check is made against the attachmentPath that the upload returned, and
                    // its answer is packed together with the full upload response.
                    val ret: NodeRsp<Boolean> =
                        suspendCoroutineUninterceptedOrReturn { data.canUploadImage(path.attachmentPath, it) }
                    // Callbacks go through withMain so they are delivered on the main thread within the lifecycle
                    // scope.
                    withMain {
                        callBack.onSuccess(
                            GuangShopUploadImage(ret.data, path)
                        )
                    }
                } catch (e: Exception) {
                    // Any Exception from either step becomes code -1 with a localized
                    // upload-failed message, and the original exception is not passed to the
                    // callback.
                    withMain {
                        callBack.onError(
                            CodedException(
                                -1,
                                DensityUtils.getString(AppResourceIds.uploadImageFailed)
                            )
                        )
                    }
                }
            }
        }
    }
}
