/*
 * Holds the store page's observable state and fills it through StoreControllerSource. Each load
 * method starts one source call, and that call's callback writes a single LiveData, so pages
 * observe the LiveData and call the load methods. loadIntegerResult also writes the shared
 * StateHolder.wechatChannelConfig. When the window state it gets differs from the held one, it
 * calls loadStoreObj so the shop settings are fetched again.
 */
package com.zendador.max.homepage.store.vm

import androidx.lifecycle.MutableLiveData
import com.zendador.max.common.viewmodel.GuangBaseViewModel
import com.zendador.max.common.wxvideowindow.guide.WechatChannelConfigDTO
import com.zendador.max.homepage.guide.model.GuideModel
import com.zendador.max.homepage.store.bean.StoreObj
import unnamed.ResultCallback
import unnamed.StateHolder
import unnamed.StoreControllerSource

/**
 * The store page's data: the shop settings, whether the business daily entry shows, the WeChat
 * window state, and the two guide dialogs (the channel upgrade guide and the official accounts
 * guide).
 */
class StoreControllerViewModel : GuangBaseViewModel() {
    private val source = StoreControllerSource(this)

    /** The channel upgrade guide (loadSecondaryGuide). */
    val guideLiveData = MutableLiveData<GuideModel>()

    /** The official accounts guide (loadGuide). */
    val secondaryGuide = MutableLiveData<GuideModel>()

    /** Whether the business daily entry shows (loadFlag). */
    val loading = MutableLiveData<Boolean>()

    val storeObj = MutableLiveData<StoreObj>()

    /** The WeChat window state (loadIntegerResult), which StateHolder then answers to the pages. */
    val integerResult = MutableLiveData<Int>()

    fun loadStoreObj() {
        source.getGuangShopSetting(post(storeObj))
    }

    /** When the state changed, the store's tools are loaded again under it (the ChannelGoods tool shows only while open). */
    fun loadIntegerResult() {
        source.getWechatWindowState(object : ResultCallback<Int> {
            override fun onSuccess(data: Int?) {
                // The comparison runs before the write below. When no config is held, any non-null
                // answer counts as a change: for example, a held null against 1 gives changed, so
                // the first answer reloads the settings. A null answer against a missing config
                // does not count as a change.
                val changed = StateHolder.wechatChannelConfig?.wxVideoWindow != data
                // copy keeps the config's other fields. A missing config starts from a default
                // WechatChannelConfigDTO.
                StateHolder.wechatChannelConfig = (StateHolder.wechatChannelConfig ?: WechatChannelConfigDTO()).copy(wxVideoWindow = data)
                integerResult.value = data
                if (changed) loadStoreObj()
            }
        })
    }

    fun loadFlag() {
        source.checkOfficialAccounts(post(loading))
    }

    fun loadGuide() {
        source.getOfficialAccountsInfo(post(secondaryGuide))
    }

    fun loadSecondaryGuide() {
        source.getVideoWindowUpgradeInfo(post(guideLiveData))
    }

    /**
     * Wraps a LiveData in a callback that sets its value. Only onSuccess writes anything.
     * target.value is LiveData.setValue, so the callback has to be delivered on the main thread.
     */
    private fun <T> post(target: MutableLiveData<T>) = object : ResultCallback<T> {
        override fun onSuccess(data: T) {
            target.value = data
        }
    }
}
