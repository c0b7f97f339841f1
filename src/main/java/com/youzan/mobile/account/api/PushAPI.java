/*
 * Maintains the mapping between a push channel token and the user on the server. set registers it
 * and delete removes it. Each method sends one request and maps the gateway reply to a Boolean.
 */
package com.youzan.mobile.account.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.youzan.mobile.account.AccountStore;
import com.youzan.mobile.account.AppInfo;
import com.youzan.mobile.account.remote.response.SuccessOrNotResponse;
import com.youzan.mobile.account.remote.services.PushService;
import com.youzan.mobile.remote.CarmenServiceFactory;
import com.youzan.mobile.remote.rx.transformer.RemoteTransformer;
import com.youzan.mobile.security.ZanSecurity;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Func1;
import rx.Observable;

public class PushAPI extends BaseAPI {

    private PushService pushOAuthEntryService; // OAuth 推送模块入口
    private PushService pushEntryService; // 非OAuth 推送模块入口

    /**
     * Both entries are created up front because set picks one per call based on the current login
     * state.
     */
    public PushAPI(Context context,AppInfo appInfo, AccountStore accountStore) {
        super(context,appInfo,accountStore);
        pushOAuthEntryService = CarmenServiceFactory.createOauthEntry(PushService.class);
        pushEntryService = CarmenServiceFactory.createEntry(PushService.class);
    }

    /**
     * 删除通道id和用户映射关系
     *
     * @return 删除是否成功
     */
    public Observable<Boolean> delete() {
        // Always uses the OAuth entry, so it assumes a logged-in store, and reports
        // isSuccessful().
        Context context = getContext();
        return pushOAuthEntryService.delete()
                .compose(new RemoteTransformer<SuccessOrNotResponse>(context))
                .map(new Func1<SuccessOrNotResponse, Boolean>() {
                    @Override
                    public Boolean call(SuccessOrNotResponse successOrNotResponse) {
                        return successOrNotResponse.isSuccessful();
                    }
                });
    }

    /**
     * 建立通道id和用户映射关系，已登录时走 OAuth 入口
     *
     * @param type        设备类型
     * @param deviceToken 设备标识
     * @param version     版本
     * @return 更新是否成功
     */
    public Observable<Boolean> set(@NonNull String type, @NonNull String deviceToken, @NonNull String version) {
        final AccountStore accountStore = getAccountStore();
        final Context context = getContext();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("device_token", deviceToken);
        map.put("version", version);
        map.put("client_id", ZanSecurity.getSecString("CLIENT_ID"));

        // The login check is made when set is called, not when the Observable is subscribed. A
        // login in between still uses the entry chosen here.
        Observable<retrofit2.Response<SuccessOrNotResponse>> observable2 = accountStore.isLogin() ?
                pushOAuthEntryService.set(map) : pushEntryService.set(map);

        return observable2.compose(new RemoteTransformer<SuccessOrNotResponse>(context))
                .map(new Func1<SuccessOrNotResponse, Boolean>() {
                    @Override
                    public Boolean call(SuccessOrNotResponse successOrNotResponse) {
                        // Unlike delete, set reports response.success from the reply body.
                        return successOrNotResponse.response.success;
                    }
                });
    }
}
