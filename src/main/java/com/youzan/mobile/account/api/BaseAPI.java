/*
 * Shared base for the account API classes: holds the Context, AppInfo and AccountStore handed to
 * each subclass constructor, and exposes them through getters.
 */
package com.youzan.mobile.account.api;

import android.content.Context;

import com.youzan.mobile.account.AccountStore;
import com.youzan.mobile.account.AppInfo;

public class BaseAPI {

    private AccountStore accountStore; // 数据存储
    private AppInfo appInfo; // 应用信息
    private Context context;

    public BaseAPI(Context context,AppInfo  appInfo, AccountStore accountStore) {
        this.appInfo = appInfo;
        this.context = context;
        this.accountStore = accountStore;
    }

    public AccountStore getAccountStore() {
        return accountStore;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 获取当前的设备唯一ID
     *
     * @return 设备唯一ID
     */
    public String getDeviceId() {
        // Calls the AppInfo device-id callback on every request instead of caching, so the value
        // can change between calls.
        return appInfo.deviceIdCallback.call();
    }

}
