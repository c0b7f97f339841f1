/*
 * Supplies a session id, refreshing it through the SSO service as it ages. fetchSessionId sends
 * the stored session id and token, then saves any new id the server returns. The two getters
 * choose by the age of the stored id: reuse it, reuse it while refreshing in the background, or
 * emit it marked invalid and then refresh. Callers read SessionResponse.valid to tell a usable id
 * from a stale one.
 */
package com.youzan.mobile.account.api;

import android.content.Context;
import android.text.TextUtils;

import com.youzan.mobile.account.AccountStore;
import com.youzan.mobile.account.AppInfo;
import com.youzan.mobile.account.model.SessionModel;
import com.youzan.mobile.account.remote.services.UICTransformer;
import com.youzan.mobile.account.uic.SSOFactory;
import com.youzan.mobile.account.uic.SsoTokenService;
import com.youzan.mobile.security.ZanSecurity;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Func1;
import rx.Observable;

public class SessionApi extends BaseAPI {

    private SsoTokenService ssoTokenService;
    private AccountStore accountStore;

    public SessionApi(Context context, AppInfo appInfo, AccountStore accountStore) {
        super(context,appInfo,accountStore);
        ssoTokenService = SSOFactory.create(SsoTokenService.class);
        this.accountStore = accountStore;
    }

    /**
     * 向服务端刷新 SessionId，返回空时沿用本地保存的 SessionId
     *
     * @return SessionId 结果
     */
    private Observable<SessionResponse> fetchSessionId() {
        Map<String, String> map = new HashMap<>();
        map.put("client_id", ZanSecurity.getSecString("CLIENT_ID"));
        map.put("client_secret", ZanSecurity.getSecString("CLIENT_SECRET"));
        map.put("session_id", accountStore.sessionId());
        map.put("token", accountStore.token());
        return ssoTokenService.refreshSessionId(map).compose(new UICTransformer<SessionModel>(getContext())).flatMap(new Func1<SessionModel, Observable<? extends SessionResponse>>() {
            @Override
            public Observable<? extends SessionResponse> call(SessionModel sessionResponse) {

                // An empty id from the server keeps the stored one, which is still marked valid.
                // The store is written only when a non-empty id arrives.
                if (TextUtils.isEmpty(sessionResponse.sessionId)) {
                    String annoSessionId = accountStore.sessionId();

                    return Observable.just(new SessionResponse(true, annoSessionId));
                }
                accountStore.saveSessionId(sessionResponse.sessionId);
                return Observable.just(new SessionResponse(true, sessionResponse.sessionId));
            }
        });
    }

    /**
     * 获取对应的SessionId
     *
     * @param update 是否强制刷新SessionId
     * @return SessionId 结果
     */
    public Observable<SessionResponse> getRefreshSessionId(Boolean update) {
        // Passing true skips the age check and always goes to the server. The parameter is a
        // Boolean, so a null argument throws on unboxing.
        if (update) {
            return fetchSessionId();
        }
        // Age of the stored id in milliseconds: 12 * 60 * 60 * 1000 = 43200000 (12 h) and 24 * 60
        // * 60 * 1000 = 86400000 (24 h).
        Long durationTime = System.currentTimeMillis() - accountStore.sessionIdSaveTime();
        String sessionId = accountStore.sessionId();
        if (TextUtils.isEmpty(sessionId)) {
            return fetchSessionId();
        } else if (durationTime >= 0 && durationTime <= 12 * 60 * 60 * 1000) {
            return Observable.just(new SessionResponse(true, sessionId));
        } else if (durationTime > 12 * 60 * 60 * 1000 && durationTime <= 24 * 60 * 60 * 1000) {
            fetchSessionId().onErrorResumeNext(Observable.<SessionResponse>empty()).subscribe();
            return Observable.just(new SessionResponse(true, sessionId));
        } else if (durationTime > 24 * 60 * 60 * 1000) {
            // Beyond 24 hours, e.g. 25 h, subscribers first get the old id with valid false, then
            // the refreshed one.
            return Observable.concat(Observable.just(new SessionResponse(false, sessionId)),
                    fetchSessionId());
        }

        // Reached only when durationTime is negative, that is when the saved time is later than
        // now; the id is then refetched.
        return fetchSessionId();
    }

    /**
     * 获取对应的SessionId
     *
     * @return SessionId 结果
     */
    public Observable<SessionResponse> getSessionId() {
        // Same age rules as getRefreshSessionId without the forced-refresh option. A 13 h old id
        // is returned immediately while a background refresh runs.
        Long durationTime = System.currentTimeMillis() - accountStore.sessionIdSaveTime();
        String sessionId = accountStore.sessionId();
        if (TextUtils.isEmpty(sessionId)) {
            return fetchSessionId();
        } else if (durationTime >= 0 && durationTime <= 12 * 60 * 60 * 1000) {
            return Observable.just(new SessionResponse(true, sessionId));
        } else if (durationTime > 12 * 60 * 60 * 1000 && durationTime <= 24 * 60 * 60 * 1000) {
            fetchSessionId().onErrorResumeNext(Observable.<SessionResponse>empty()).subscribe();
            return Observable.just(new SessionResponse(true, sessionId));
        } else if (durationTime > 24 * 60 * 60 * 1000) {
            return Observable.concat(Observable.just(new SessionResponse(false, sessionId)),
                    fetchSessionId());
        }

        return fetchSessionId();
    }

    /**
     * Inner (non-static) class, so instances are tied to a SessionApi. valid is false only for the
     * id emitted before a refresh of an id older than 24 hours.
     */
    public class SessionResponse {
        public boolean valid = false;

        public String sessionID = "";

        public SessionResponse(boolean value, String sessionId) {
            valid = value;
            sessionID = sessionId;
        }
    }


}
