package com.youzan.mobile.zanlog;

/**
 * Source of per-user values the SDK reads at runtime, set once during init.
 */
public interface DataGetter {

    String getAccessToken();

    /**
     * 获取当前的web账号
     * @return 账号信息
     * */
    String getAccount();

    /**
     * 获取推送token
     * @return 推送token
     */
    String getPushToken();
}
