/*
 * Marks a request as needing the access token based on its path or its host.
 */
package com.youzan.mobile.account.config;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class DefaultRequestNeedAuthHandler implements IRequestNeedAuth {
    @Override
    public boolean appendTokenQueryParameters(Request request) {
        HttpUrl oriHttpUrl = request.url();
        return oriHttpUrl.encodedPath().contains("oauthentry")
                || isGatewayHost(oriHttpUrl.host());
    }

    private static boolean isGatewayHost(String host) {
        String gateway = "gateway.vendor.example";
        // Matches the exact host or any subdomain, so "api.gateway.vendor.example" passes but
        // "xgateway.vendor.example" does not, because the dot is required.
        return host.equals(gateway) || host.endsWith("." + gateway);
    }
}
