/*
 * Holds the reception settings for one channel and reports them through LiveData.
 * fetchMaxReception reads the current maximum from the socket API, and setMaxReception writes a
 * new one. Any failure goes to err(). The companion factory passes the channel into the
 * constructor. fetchSpeakSettingEnable returns an unsubscribed request that the caller subscribes
 * to.
 */
package com.youzan.mobile.zanim.frontend.settings

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.google.gson.JsonElement
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.response.RemoteResponse
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.api.IMSocketApi
import com.youzan.mobile.zanim.frontend.settings.speaker.SpeakerAPI
import com.youzan.mobile.zanim.state.AdminIdStore
import io.reactivex.Observable

@SuppressLint("CheckResult")
class IMSettingsPresenter(app: Application, private val channel: String)
    : AndroidViewModel(app) {

    private val socketApi: IMSocketApi = Factory.get().getSocketApi()

    private val maxReceptionNumLive = MutableLiveData<Int>()


    fun maxReceptionNum(): MutableLiveData<Int> = maxReceptionNumLive


    private val err = MutableLiveData<Throwable>()

    fun err(): MutableLiveData<Throwable> = err


    companion object {

        fun create(app: Application, channel: String): ViewModelProviders.DefaultFactory {

            return object : ViewModelProviders.DefaultFactory(app) {

                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    // Only IMSettingsPresenter and its subclasses are built by reflection through
                    // a public (Application, String) constructor, so that constructor must stay;
                    // any other ViewModel class falls back to the default factory.
                    if (IMSettingsPresenter::class.java.isAssignableFrom(modelClass)) {
                        return modelClass.getConstructor(Application::class.java, String::class.java)
                                .newInstance(app, channel)
                    }
                    return super.create(modelClass)
                }
            }
        }
    }

    fun fetchMaxReception() {
        socketApi
                .receptionStatus(channel)
                .subscribe({
                    // postValue rather than setValue lets this callback run on whatever thread the
                    // socket call emits on.
                    maxReceptionNumLive.postValue(it.maxNumber)
                }, {err.postValue(it)})
    }

    fun setMaxReception(newNum: Int, oldNum: Int) {
        socketApi
                .setMaxReception(channel, newNum)
                .subscribe({
                    maxReceptionNumLive.postValue(newNum)
               }, {
                    // On failure the previous value is re-posted, so observers showing the number
                    // revert to oldNum, and then the error is reported.
                    maxReceptionNumLive.postValue(oldNum)
                    err.postValue(it)
                })
    }

    fun fetchSpeakSettingEnable(): Observable<RemoteResponse<JsonElement>> {
        val storeId = ZanIMManager.imConfig.userConfig.storeId()
        // A null or empty store id is sent as "0", so "" becomes "0"; a null admin id gets the
        // same "0" default on the next line.
        val careStoreId = if (storeId.isNullOrEmpty()) "0" else storeId
        val staffIdParams = AdminIdStore.adminId ?: "0"
        // Nothing is subscribed here; the caller subscribes to the returned stream, which has
        // RemoteTransformer applied with the application context.
        return CarmenServiceFactory
                .createOauthEntry(SpeakerAPI::class.java)
                .getSpeakerSettingEnable(staffIdParams, careStoreId)
                .compose(RemoteTransformer(getApplication()))
    }
}
