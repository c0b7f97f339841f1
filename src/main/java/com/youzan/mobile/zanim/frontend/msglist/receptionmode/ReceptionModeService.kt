/*
 * Decides whether to offer the reception-mode setup dialog. Local checks from
 * ReceptionModeSettings run first, and the mode is fetched only if they pass. The returned
 * Observable emits a Boolean.
 */
package com.youzan.mobile.zanim.frontend.msglist.receptionmode

import android.content.Context
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import io.reactivex.Observable

object ReceptionModeService {
    @JvmStatic
    fun shouldShowUpgradeDialog(context: Context): Observable<Boolean> {
        // E.g. once the later count reaches 2, or within 7 days of the last reminder, false is
        // returned without any request.
        if (ReceptionModeSettings.getDialogRemindEnable(context)
            && ReceptionModeSettings.getSettingLaterTimes(context) < 2
        ) {
            return CarmenServiceFactory.createOauthEntry(ReceptionModeAPI::class.java)
                .getReceptionMode()
                .compose(
                    RemoteTransformer(context)
                )
                .map {
                    it.response
                }
                .flatMap {
                    if (it.isJsonNull || !it.has("im_mode")) {
                        Observable.just(false)
                    } else {
                        // True only when no mode is set yet (-1) and allow_to_set is true.
                        Observable.just(it.get("im_mode").asInt == -1 && it.get("allow_to_set").asBoolean)
                    }
                }
        }
        return Observable.just(false)
    }
}
