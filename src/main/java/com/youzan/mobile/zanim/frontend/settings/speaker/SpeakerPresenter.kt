/*
 * Backs the speaker settings screen: it creates the OAuth Retrofit service once per ViewModel and
 * exposes loading, error and result state as LiveData. getSetting drives all three streams,
 * speakTest fires and forgets, and updateSetting hands an Observable back for the caller to
 * subscribe to.
 */
package com.youzan.mobile.zanim.frontend.settings.speaker

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.ext.subscribeSafely
import com.youzan.mobile.zanim.state.AdminIdStore
import com.youzan.mobile.zanlog.Log
import io.reactivex.Observable

/**
 * 说明： 扬声器业务处理， viewModel
 */
@SuppressLint("CheckResult")
class SpeakerPresenter(app: Application) : AndroidViewModel(app) {
    private val speakerAPI: SpeakerAPI = CarmenServiceFactory.createOauthEntry(SpeakerAPI::class.java)

    /**
     * Falls back to "0" when the configured store id is null or empty, so the storeId query is
     * never blank.
     */
    private fun getStoreId(): String {
        val s = ZanIMManager.imConfig.userConfig.storeId()
        return if (s.isNullOrEmpty()) "0" else s
    }

    private val _processingLive = MutableLiveData<Boolean>()
    val processingLive: LiveData<Boolean>
        get() = _processingLive

    private val _errorLoadLive = MutableLiveData<Throwable>()
    val errorLive: LiveData<Throwable>
        get() = _errorLoadLive

    private val _resultLive = MutableLiveData<List<SpeakerSettingItem>>()
    val resultLive: LiveData<List<SpeakerSettingItem>>
        get() = _resultLive

    fun getSetting(peripheralId: String) {
        // postValue lets these updates arrive from whatever thread the request completes on; the
        // processing flag goes true on subscribe and false on either success or error.
        speakerAPI.getSpeakerSetting(peripheralId, getStoreId()).compose(RemoteTransformer(getApplication()))
            .doOnSubscribe { _processingLive.postValue(true) }
            .doOnTerminate { _processingLive.postValue(false) }
            .subscribe({
                _resultLive.postValue(it.response)
            }, {
                _errorLoadLive.postValue(it)
                Log.e("ZanIM", it.message)
            })
    }

    fun speakTest(peripheralId: String, item: SpeakerSettingItem) {
        // The outcome is left to subscribeSafely; a missing admin id is sent as "0".
        speakerAPI.speakerTest(peripheralId, item.templateType, getStoreId(), AdminIdStore.adminId ?: "0")
            .compose(RemoteTransformer(getApplication()))
            .subscribeSafely()
    }

    fun updateSetting(peripheralId: String, speakerSettingItem: SpeakerSettingItem): Observable<Boolean> {
        return speakerAPI.updateSpeakerSetting(speakerSettingItem.enable, speakerSettingItem.templateType, peripheralId, getStoreId())
            .compose(RemoteTransformer(getApplication()))
            .flatMap {
                if (it.response) {
                    Observable.just(it.response)
                } else {
                    throw  RuntimeException("更新设置失败！")
                }
            }
    }
}
