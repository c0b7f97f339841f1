/*
 * Lets callers decide per request whether the access token query parameter is appended.
 */
package com.youzan.mobile.account.config;

import okhttp3.Request;

public interface IRequestNeedAuth {
    boolean appendTokenQueryParameters(Request request);
}
