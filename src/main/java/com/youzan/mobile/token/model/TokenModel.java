/*
 * Gson fills both private fields from the JSON keys access_token and expires_in; there are no
 * setters.
 */
package com.youzan.mobile.token.model;

import com.google.gson.annotations.SerializedName;

/**
 * An access token from the SSO service, valid for expiresIn seconds after it was fetched.
 */
public class TokenModel {

    @SerializedName("access_token")
    private String accessToken;

    /**
     * Stays 0 when the key is absent, which TokenManager treats as one hour.
     */
    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
