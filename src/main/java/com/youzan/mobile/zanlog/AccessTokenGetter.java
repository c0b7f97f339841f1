/*
 * Callback contract the logging code can query for a current access token.
 */
package com.youzan.mobile.zanlog;

public interface AccessTokenGetter {

    /**
     * 获取accessToken
     * @return accessToken
     */
    String getAccessToken();
}
