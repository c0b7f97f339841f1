/*
 * Holds the publish pages' server state: every loader forwards to one data source and, through
 * post, writes a successful result into the LiveData field its page observes. post overrides only
 * onSuccess, so a failed load leaves its field at the last value it had. The title check, spec
 * creation and image upload answer through a caller lambda instead, so their results are not kept
 * here. Only the register flag check and the image upload handle errors in this class.
 */
package com.zendador.max.goods.publish.vm

import androidx.lifecycle.MutableLiveData
import com.zendador.max.common.viewmodel.GuangBaseViewModel
import com.zendador.max.goods.publish.data.GoodsCarriageBeanItem
import com.zendador.max.goods.publish.data.GoodsPublishPopupBean
import com.zendador.max.goods.publish.data.GuangShopCategoryBeanItem
import com.zendador.max.goods.publish.data.GuangShopConfig
import com.zendador.max.goods.publish.data.GuangShopEntranceConfig
import com.zendador.max.goods.publish.data.GuangShopPublishData
import com.zendador.max.goods.publish.data.GuangShopUploadImage
import com.zendador.max.goods.publish.data.PublishBean
import com.zendador.max.goods.publish.data.PublishResultBean
import java.io.File
import unnamed.CodedException
import unnamed.GuangShopPublishDataSource
import unnamed.ResultCallback
import unnamed.SpecResult

/**
 * The view model of the publish pages (the entrance page, the publish popup, the publish form,
 * the spec editor and the category picker): each load goes through GuangShopPublishDataSource
 * and lands in the LiveData its page observes.
 */
class GuangShopVM : GuangBaseViewModel() {
    /**
     * Built with this view model as its owner; every request below goes through this one instance.
     */
    private val source = GuangShopPublishDataSource(this)

    /** The entrance page's background, entries and register dialog. */
    val entranceConfig = MutableLiveData<GuangShopEntranceConfig?>()

    /** Whether the register dialog's confirmation was recorded (false on failure). */
    val flagState = MutableLiveData<Boolean?>()

    /** The publish popup's title and entries. */
    val popupBean = MutableLiveData<GoodsPublishPopupBean?>()

    /** An item's data loaded for editing. */
    val publishData = MutableLiveData<GuangShopPublishData?>()

    /**
     * The result of a new publish, kept apart from editResult so an observer can tell a publish
     * from an edit.
     */
    val publishResult = MutableLiveData<PublishResultBean?>()

    /**
     * The result of saving changes to an existing item.
     */
    val editResult = MutableLiveData<PublishResultBean?>()

    /** The publish limits (picture, text and spec counts). */
    val shopConfig = MutableLiveData<GuangShopConfig?>()

    /** The carriage (delivery) templates. */
    val carriageList = MutableLiveData<List<GoodsCarriageBeanItem>?>()

    /** Whether the chosen category needs a goods certificate. */
    val deleteState = MutableLiveData<Boolean?>()

    /** One level of the category tree. */
    val categoryList = MutableLiveData<List<GuangShopCategoryBeanItem>?>()

    /**
     * The result replaces entranceConfig; showLoading is passed straight through to the source.
     */
    fun loadEntranceConfig(showLoading: Boolean) {
        source.getPublishEntranceConfig(showLoading, post(entranceConfig))
    }

    fun checkPublishFlag() {
        source.recordDialog(object : ResultCallback<Boolean> {
            override fun onSuccess(data: Boolean) {
                // An error writes false, so an observer always gets a value, and a failure looks
                // the same as a server answer of false.
                flagState.value = data
            }

            override fun onError(exception: CodedException) {
                flagState.value = false
            }
        })
    }

    /** The publish popup's config. */
    fun loadPublishData(showLoading: Boolean) {
        // Fills popupBean; the alias overload below fills publishData instead, so the two never
        // share a field.
        source.getPublishDialogConfig(showLoading, post(popupBean))
    }

    /** An existing item, by its alias, for editing. */
    fun loadPublishData(showLoading: Boolean, alias: String) {
        source.getItemDetailByAlias(showLoading, alias, post(publishData))
    }

    /**
     * The limits land in shopConfig.
     */
    fun loadDefaults(showLoading: Boolean) {
        source.getGuangStorePublishConfig(showLoading, post(shopConfig))
    }

    /**
     * goodsType selects which templates load; the carriage popup passes
     * GoodsType.GOODS_ACTIVITY.type.
     */
    fun loadCarriageTemplatesOfType(showLoading: Boolean, goodsType: Int) {
        source.getCarriageTemplates(showLoading, goodsType, post(carriageList))
    }

    fun loadCategories(showLoading: Boolean, parentRuleId: String?) {
        // Each call replaces categoryList, so only the level loaded last is held.
        source.getCategoriesByLevel(showLoading, parentRuleId, post(categoryList))
    }

    fun publishGoods(showLoading: Boolean, bean: PublishBean) {
        // Publishing and editing both take a PublishBean but report to different fields.
        source.publishGuangStore(showLoading, bean, post(publishResult))
    }

    fun editGoods(showLoading: Boolean, bean: PublishBean) {
        source.updateGuangStoreItem(showLoading, bean, post(editResult))
    }

    fun checkGoodsStatus(thirdCatId: Long) {
        // The answer goes into deleteState; no loading flag is passed here.
        source.needGoodsCert(thirdCatId, post(deleteState))
    }

    /** Checks a title; the callback gets true when the title is rejected. */
    fun checkPublishStatus(showLoading: Boolean, title: String, callback: (Boolean) -> Unit) {
        // Only onSuccess is overridden, so on a failure callback is not called and the caller gets
        // no answer.
        source.filterItemTitle(showLoading, title, object : ResultCallback<Boolean> {
            override fun onSuccess(data: Boolean) {
                callback(data)
            }
        })
    }

    /** Adds a spec with the given value; the callback gets the new spec and value ids. */
    fun loadPublishInfo(showLoading: Boolean, value: String?, goodsType: Int, callback: (SpecResult) -> Unit) {
        // As with the title check, a failure never reaches callback.
        source.addSpec(showLoading, value, goodsType, object : ResultCallback<SpecResult> {
            override fun onSuccess(data: SpecResult) {
                callback(data)
            }
        })
    }

    fun uploadImage(file: File, onFinished: (GuangShopUploadImage) -> Unit) {
        // The upload has no loading flag; a success goes only to onFinished.
        source.uploadImage(file, object : ResultCallback<GuangShopUploadImage> {
            override fun onSuccess(data: GuangShopUploadImage) {
                onFinished(data)
            }

            override fun onError(exception: CodedException) {
                // Failures go to commonError and onFinished is not called.
                commonError(exception)
            }
        })
    }

    companion object {
        // The Java callers' default-argument forms: mask bit 1 leaves showLoading at its default,
        // true.
        @JvmStatic
        fun `loadPublishData$default`(vm: GuangShopVM, showLoading: Boolean, mask: Int, marker: Any?) =
            vm.loadPublishData(mask and 1 != 0 || showLoading)

        /**
         * mask 0 passes showLoading as given, so false stays false; mask 1 yields true whatever
         * was passed. The popup form of loadPublishData above always calls the one-argument
         * overload, never the alias one.
         */
        @JvmStatic
        fun `loadDefaults$default`(vm: GuangShopVM, showLoading: Boolean, mask: Int, marker: Any?) =
            vm.loadDefaults(mask and 1 != 0 || showLoading)

        /**
         * Only showLoading can take its default here; goodsType is always passed through.
         */
        @JvmStatic
        fun `loadCarriageTemplatesOfType$default`(vm: GuangShopVM, showLoading: Boolean, goodsType: Int, mask: Int, marker: Any?) =
            vm.loadCarriageTemplatesOfType(mask and 1 != 0 || showLoading, goodsType)
    }

    /**
     * The returned callback writes data into target; a LiveData value can only be set on the main
     * thread, so results must arrive there.
     */
    private fun <T> post(target: MutableLiveData<T?>) = object : ResultCallback<T> {
        override fun onSuccess(data: T) {
            target.value = data
        }
    }
}
