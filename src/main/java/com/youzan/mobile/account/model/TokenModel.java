/*
 * Data of the SSO client-credentials token answer; unlike SignInModel, it carries no refresh token
 * and no session id.
 */
package com.youzan.mobile.account.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * An access token handed to the app before anyone signs in; expiresIn is in seconds.
 */
@Keep
public class TokenModel {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public long expiresIn;
    @SerializedName("scope")
    public String scope;
}
