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
import java.io.File

/**
 * Each method wraps one or more remoteApi calls in execute, which delivers the NodeRsp result to
 * the callback.
 */
class GuangShopPublishDataSource(host: LoadingHost) :
    BasicDataResource<GuangShopPublishApi>(host, GuangShopPublishApi::class.java) {

    fun getCarriageTemplates(
        showLoading: Boolean,
        goodsType: Int,
        callback: ResultCallback<List<GoodsCarriageBeanItem>>
    ): RequestHandle {
        return execute(showLoading, callback) {
            remoteApi.getCarriageTemplates(goodsType)
        }
    }

    fun getGuangStorePublishConfig(
        showLoading: Boolean,
        callback: ResultCallback<GuangShopConfig>
    ): RequestHandle {
        return execute(showLoading, callback) {
            remoteApi.getGuangStorePublishConfig()
        }
    }

    fun getCategoriesByLevel(
        showLoading: Boolean,
        parentRuleId: String?,
        callback: ResultCallback<List<GuangShopCategoryBeanItem>>
    ): RequestHandle {
        return execute(showLoading, callback) {
            remoteApi.getCategoriesByLevel(parentRuleId)
        }
    }

    fun getItemDetailByAlias(
        showLoading: Boolean,
        alias: String,
        callback: ResultCallback<GuangShopPublishData>
    ): RequestHandle {
        return execute(showLoading, callback) {
            remoteApi.getItemDetailByAlias(alias)
        }
    }

    fun getPublishEntranceConfig(
        showLoading: Boolean,
        callback: ResultCallback<GuangShopEntranceConfig>
    ): RequestHandle {
        return execute(showLoading, callback) {
            remoteApi.getPublishEntranceConfig()
        }
    }

    fun getPublishDialogConfig(
        showLoading: Boolean,
        callback: ResultCallback<GoodsPublishPopupBean>
    ): RequestHandle {
        return execute(showLoading, callback) {
            remoteApi.getPublishDialogConfig()
        }
    }

    fun recordDialog(callback: ResultCallback<Boolean>): RequestHandle {
        // Always shows loading, unlike most calls here, which let the caller choose.
        return execute(true, callback) {
            remoteApi.recordDialog()
        }
    }

    fun filterItemTitle(
        showLoading: Boolean,
        title: String,
        callback: ResultCallback<Boolean>
    ): RequestHandle {
        return execute(showLoading, callback) {
            remoteApi.filterItemTitle(title)
        }
    }

    fun needGoodsCert(thirdCatId: Long, callback: ResultCallback<Boolean>): RequestHandle {
        // Always shows loading; thirdCatId is sent as given.
        return execute(true, callback) {
            remoteApi.needGoodsCert(thirdCatId)
        }
    }

    // Creates a spec first, then adds the value under the new spec id
    fun addSpec(
        showLoading: Boolean,
        value: String?,
        goodsType: Int,
        callback: ResultCallback<SpecResult>
    ): RequestHandle {
        return execute(showLoading, callback) {
            // ret is shared with valueRsp, so the ids set on it below show up in the returned
            // response.
            var ret = SpecResult(0L, 0L)
            val valueRsp = NodeRsp(0, "", ret)
            val specRet = remoteApi.createSpec(goodsType)
            // A null spec id aborts the chain before addSpecValue is called, so no value is added
            // without a spec.
            val specId = specRet.data ?: throw CodedException(specRet.code, specRet.msg)
            // value may be null; it is passed through unchanged.
            val specValueRet = remoteApi.addSpecValue(specId, value, goodsType)
            val specValueId =
                specValueRet.data ?: throw CodedException(specValueRet.code, specValueRet.msg)
            ret.specId = specId
            ret.valueId = specValueId
            // A nonzero code only reaches valueRsp when data came back non-null; the spec call's
            // code takes precedence over the value call's.
            if (specRet.code != 0) {
                valueRsp.code = specRet.code
                valueRsp.msg = specRet.msg
            } else if (specValueRet.code != 0) {
                valueRsp.code = specValueRet.code
                valueRsp.msg = specValueRet.msg
            }
            valueRsp
        }
    }

    fun publishGuangStore(
        showLoading: Boolean,
        bean: PublishBean?,
        callback: ResultCallback<PublishResultBean>
    ): RequestHandle {
        return execute(showLoading, callback) {
            remoteApi.publishGuangStore(bean)
        }
    }

    fun updateGuangStoreItem(
        showLoading: Boolean,
        bean: PublishBean?,
        callback: ResultCallback<PublishResultBean>
    ): RequestHandle {
        return execute(showLoading, callback) {
            remoteApi.updateGuangStoreItem(bean)
        }
    }

    fun uploadImage(file: File, callBack: ResultCallback<GuangShopUploadImage>) {
        // Runs on the main dispatcher inside the lifecycle scope, so the upload stops with the
        // owner and no RequestHandle is returned to cancel it.
        getLifecycleSupportedScope().launch(mainDispatcher) {
            runSuspendWithScope {
                try {
                    val path: UploadImgRsp =
                        SimpleUpload.uploadImage(file)
                    // The image check runs only after a successful upload, using the returned
                    // attachment path.
                    val ret: NodeRsp<Boolean> =
                        remoteApi.checkImage(path.attachmentPath)
                    // Callbacks go through runWithScope so they are delivered within the lifecycle
                    // scope.
                    runWithScope {
                        callBack.onSuccess(
                            GuangShopUploadImage(ret.data, path)
                        )
                    }
                } catch (e: Exception) {
                    runWithScope {
                        callBack.onFailure(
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
