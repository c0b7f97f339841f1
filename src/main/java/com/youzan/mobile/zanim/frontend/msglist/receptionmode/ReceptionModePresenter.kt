/*
 * Holds the reception-mode requests in a ViewModel. getReceptionMode is fire-and-forget and
 * reports through errorLive and resultLive, posting a pair of mode and allow_to_set.
 * updateReceptionMode instead hands back an Observable for the caller to subscribe to.
 */
package com.youzan.mobile.zanim.frontend.msglist.receptionmode

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanlog.Log
import io.reactivex.Observable

@SuppressLint("CheckResult")
class ReceptionModePresenter(app: Application) : AndroidViewModel(app) {
    /**
     * Renamed on the JVM so its getter does not clash with the inherited getApplication().
     */
    @get:JvmName("app") private val application: Application get() = getApplication()

    private val receptionModeAPI: ReceptionModeAPI =
        CarmenServiceFactory.createOauthEntry(ReceptionModeAPI::class.java)
    private val errorLoadLive = MutableLiveData<Throwable>()
    private val resultLiveData = MutableLiveData<Pair<Int, Boolean>>()

    val errorLive: LiveData<Throwable>
        get() = errorLoadLive

    val resultLive: LiveData<Pair<Int, Boolean>>
        get() = resultLiveData

    fun getReceptionMode() {
        receptionModeAPI.getReceptionMode()
            .compose(RemoteTransformer(application))
            .map { it.response }
            .subscribe({ result ->
                if (!result.isJsonNull && result.has("im_mode")) {
                    resultLiveData.postValue(
                        result.get("im_mode").asInt to result.get("allow_to_set").asBoolean
                    )
                } else {
                    // A JSON-null response or a missing im_mode is reported as -1 with setting not
                    // allowed.
                    resultLiveData.postValue(-1 to false)
                }

            }, {
                // postValue can be called from any thread, so it works whichever thread the stream
                // ends on.
                errorLoadLive.postValue(it)
                Log.e("ZanIM", it.message)
            })
    }

    fun updateReceptionMode(mode: Int): Observable<Boolean> = receptionModeAPI.updateReceptionMode(mode)
        .compose(RemoteTransformer(application))
        .flatMap {
            // A false server answer becomes an error, so subscribers receive only true on success.
            if (!it.response) {
                throw RuntimeException("更新设置失败！")
            }
            Observable.just(it.response)
        }
}
